/*
 * Checks the high-score screen and HighScoreSql's queries against scores saved through
 * HighScore.guardarNuevoDesdePartida. The full list comes highest first with each level's label,
 * an empty table gives an empty list, and a query by level keeps only that level, also highest
 * first.
 */
package es.callevik.android.memory.bd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import es.callevik.android.memory.ConstantsApplication;
import es.callevik.android.memory.Partida;
import es.callevik.android.memory.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighScoresActTest {

    private Context context;

    @Before
    public void newDatabase() {
        // Each test sets OpenHelper's instance to null before saving, and expects to see only its
        // own scores.
        OpenHelper.setInstance(null);
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Only the name, score and type are set; every other field keeps the value a new Partida has.
     */
    private void save(String name, int score, int type) {
        Partida partida = new Partida();
        partida.setNom(name);
        partida.setPuntuacio(score);
        partida.setType(type);
        HighScore.guardarNuevoDesdePartida(context, partida);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEveryScoreHighestFirstWithItsLevelAndOkCloses() {
        // The scores are saved out of order, as 300, 900, 500, so the expected order 900, 500, 300
        // can only come from sorting by score.
        save("Anna", 300, ConstantsApplication.LEVEL_EASY);
        save("Pau", 900, ConstantsApplication.LEVEL_HARD);
        save("Marta", 500, ConstantsApplication.LEVEL_EASY);

        HighScoresAct act = Robolectric.buildActivity(HighScoresAct.class).setup().get();
        ListView list = (ListView) act.findViewById(R.id.listScores);
        assertEquals(3, list.getAdapter().getCount());
        String[][] expected = { { "Pau", "900", "Hard" }, { "Marta", "500", "Easy" }, { "Anna", "300", "Easy" } };
        for (int i = 0; i < expected.length; i++) {
            // getView with no view to recycle builds the row afresh, so each row's texts come
            // straight from the adapter's data for position i.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(expected[i][0], text(row, R.id.hsName));
            assertEquals(expected[i][1], text(row, R.id.hsScore));
            // The level column shows a label, Easy or Hard, for the stored type 1 or 3.
            assertEquals(expected[i][2], text(row, R.id.hsLevel));
        }

        // OK finishes the screen.
        act.findViewById(R.id.highScoresBtOk).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void withNoScoresTheListIsEmpty() {
        HighScoresAct act = Robolectric.buildActivity(HighScoresAct.class).setup().get();
        assertEquals(0, ((ListView) act.findViewById(R.id.listScores)).getAdapter().getCount());
    }

    @Test
    public void returnScoresGivesOnlyThatLevelHighestFirst() {
        save("Anna", 300, ConstantsApplication.LEVEL_MEDIUM);
        save("Pau", 900, ConstantsApplication.LEVEL_HARD);
        save("Marta", 500, ConstantsApplication.LEVEL_MEDIUM);

        HighScoreSql sql = new HighScoreSql(context);
        sql.open();
        // Pau's 900 is Hard, so only the two Medium rows come back, with 500 before 300.
        Cursor scores = sql.returnScores(ConstantsApplication.LEVEL_MEDIUM);
        assertEquals(2, scores.getCount());
        scores.moveToFirst();
        assertEquals(500, scores.getInt(scores.getColumnIndex(HighScoreDB.F_SCORE)));
        assertEquals("Medium", scores.getString(scores.getColumnIndex(HighScoreDB.F_LEVEL)));
        scores.moveToNext();
        assertEquals(300, scores.getInt(scores.getColumnIndex(HighScoreDB.F_SCORE)));
        sql.close();
    }
}
