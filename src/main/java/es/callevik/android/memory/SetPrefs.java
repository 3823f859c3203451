/*
 * Builds its whole screen from R.xml.preferences; the preference framework saves each edit, and
 * Partida.recuperarPartida later reads it back.
 */
package es.callevik.android.memory;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Options: the player's name, stored under Partida.NOM.
 */
public class SetPrefs extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
