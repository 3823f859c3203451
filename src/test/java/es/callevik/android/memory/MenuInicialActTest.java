/*
 * Drives the start menu. Each level button must start MemoryActivity with its grid and level, but
 * only after the button's animation ends. The high-score and options buttons must open their
 * screens. Each click is read back from the menu's next started intent.
 */
package es.callevik.android.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import es.callevik.android.memory.bd.HighScoresAct;
import es.callevik.android.views.BarresView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuInicialActTest {

    @Test
    public void levelButtonsStartTheirGridsAfterTheAnimationAndTheOthersOpenTheirScreens() {
        MenuInicialAct menu = Robolectric.buildActivity(MenuInicialAct.class).setup().get();
        // The menu's layout holds a BarresView under R.id.barres.
        assertTrue(menu.findViewById(R.id.barres) instanceof BarresView);

        // Each row holds the button, then horitzontals, verticals and type: Easy is 3x4 at level
        // 1, Medium 4x4 at level 2, Hard 4x5 at level 3.
        int[][] levels = {
                { R.id.buttonEasy, 3, 4, 1 }, { R.id.buttonMedium, 4, 4, 2 }, { R.id.buttonHard, 4, 5, 3 } };
        for (int[] level : levels) {
            menu.findViewById(level[0]).performClick();
            // The game starts only when the button's animation ends.
            assertNull(shadowOf(menu).getNextStartedActivity());
            // One second on the main looper lets the button's animation end, after which the
            // game's intent is there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent game = shadowOf(menu).getNextStartedActivity();
            assertEquals(MemoryActivity.class.getName(), game.getComponent().getClassName());
            assertEquals(level[1], game.getIntExtra("horitzontals", 0));
            assertEquals(level[2], game.getIntExtra("verticals", 0));
            assertEquals(level[3], game.getIntExtra("type", 0));
        }

        // Checks the button's text along with the screen it opens.
        Button highScores = (Button) menu.findViewById(R.id.buttonHighScores);
        assertEquals("High scores", highScores.getText().toString());
        highScores.performClick();
        assertEquals(HighScoresAct.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        Button options = (Button) menu.findViewById(R.id.buttonOptions);
        assertEquals("Options", options.getText().toString());
        options.performClick();
        assertEquals(SetPrefs.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
