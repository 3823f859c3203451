/*
 * Checks that guardarPartida and recuperarPartida carry every field of a Partida through the
 * application context: a second, fresh Partida must read back what the first one saved.
 */
package es.callevik.android.memory;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartidaTest {

    @Test
    public void aSavedGameIsReadBackByAnotherPartida() {
        Context context = RuntimeEnvironment.getApplication();
        Partida partida = new Partida();
        partida.setCartesHoritzontals(4);
        partida.setCartesVerticals(5);
        partida.setNom("Pau");
        partida.setPuntuacio(250);
        partida.setTemps(30);
        // Two turns and one hit added to a new Partida must come back as 2 and 1.
        partida.afegirUnTorn();
        partida.afegirUnTorn();
        partida.afegirUnEncert();
        partida.guardarPartida(context);

        Partida llegida = new Partida();
        // The reader shares nothing with the writer but the context, so the values can only come
        // from storage.
        llegida.recuperarPartida(context);
        assertEquals(4, llegida.getCartesHoritzontals());
        assertEquals(5, llegida.getCartesVerticals());
        assertEquals("Pau", llegida.getNom());
        assertEquals(250, llegida.getPuntuacio());
        assertEquals(30, llegida.getTemps());
        assertEquals(2, llegida.getTorn());
        assertEquals(1, llegida.getEncerts());
    }
}
