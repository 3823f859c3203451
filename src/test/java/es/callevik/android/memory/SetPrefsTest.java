/*
 * Checks that a name typed in the options screen reaches a saved high score:
 * Partida.recuperarPartida reads the name back, and HighScore stores it with a hard game.
 */
package es.callevik.android.memory;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.preference.EditTextPreference;

import es.callevik.android.memory.bd.HighScore;
import es.callevik.android.memory.bd.HighScoreDB;
import es.callevik.android.memory.bd.HighScoreSql;
import es.callevik.android.memory.bd.OpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetPrefsTest {

    @Test
    public void theNameSetInOptionsIsTheNameOfTheNextSavedScore() {
        OpenHelper.setInstance(null);
        SetPrefs options = Robolectric.buildActivity(SetPrefs.class).setup().get();
        EditTextPreference name = (EditTextPreference) options.findPreference(Partida.NOM);
        assertEquals("Name", name.getTitle().toString());
        // EditTextPreference.setText saves the value under the preference's key, Partida.NOM, in
        // the default shared preferences, which is where recuperarPartida reads the name.
        name.setText("Marta");

        Partida partida = new Partida();
        partida.recuperarPartida(options);
        partida.setType(ConstantsApplication.LEVEL_HARD);
        HighScore.guardarNuevoDesdePartida(options, partida);

        HighScoreSql sql = new HighScoreSql(options);
        sql.open();
        Cursor scores = sql.returnAllScores();
        // Only the first row is read, and it is expected to hold Marta.
        scores.moveToFirst();
        assertEquals("Marta", scores.getString(scores.getColumnIndex(HighScoreDB.F_NAME)));
        sql.close();
    }
}
