/*
 * Plays the easy game through MemoryActivity. The board is built from the intent the menu would
 * start, cards are tapped through their click listener, and the main looper is advanced so that
 * flip animations end. The tests cover a full game with its score, the saved high score and both
 * buttons of the again dialog, plus the rules for a tap on a card already up and a tap during a
 * mismatch.
 */
package es.callevik.android.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import es.callevik.android.memory.bd.HighScoreDB;
import es.callevik.android.memory.bd.HighScoreSql;
import es.callevik.android.memory.bd.OpenHelper;
import es.callevik.android.views.CardView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MemoryActivityTest {

    private MemoryActivity game;
    private List<CardView> cards = new ArrayList<CardView>();

    @Before
    public void startEasyGameAsTheMenuDoes() {
        // Sets OpenHelper's instance to null and stores the name Anna under Partida.NOM, which the
        // game reads through Partida.recuperarPartida and saves with its score.
        OpenHelper.setInstance(null);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Partida.NOM, "Anna").commit();
        MenuInicialAct menu = Robolectric.buildActivity(MenuInicialAct.class).setup().get();
        menu.iniciarPartida(ConstantsApplication.LEVEL_EASY);
        // iniciarPartida starts the game at once, so the menu's next intent already carries the
        // easy grid and level.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        game = Robolectric.buildActivity(MemoryActivity.class, intent).setup().get();
        ViewGroup board = (ViewGroup) game.findViewById(R.id.layoutCentre);
        // Collects the cards row by row, in the order repartirCartes laid them out.
        for (int row = 0; row < board.getChildCount(); row++) {
            ViewGroup cardsOfRow = (ViewGroup) board.getChildAt(row);
            for (int i = 0; i < cardsOfRow.getChildCount(); i++) {
                cards.add((CardView) cardsOfRow.getChildAt(i));
            }
        }
    }

    private void tap(CardView card) {
        card.performClick();
        // One second on the main looper lets the card's flip animation end, so onAnimationEnd runs
        // before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String hud(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * Taps each card still face down and then its twin, found by the image name in the tag, so
     * each pair takes one turn; isTouchEnabled skips cards already up.
     */
    private Dialog playEveryPair() {
        for (CardView card : new ArrayList<CardView>(cards)) {
            if (card.isTouchEnabled()) {
                tap(card);
                for (CardView other : cards) {
                    if (other != card && other.getTag().equals(card.getTag())) {
                        tap(other);
                    }
                }
            }
        }
        // This is the dialog that acabarPartida shows once every pair is up.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aWholeGameEndsWithItsScoreSavedAndAnotherOfTheSameLevel() {
        // Easy is 3 by 4: 12 cards, with each face on exactly two of them.
        assertEquals(12, cards.size());
        for (CardView card : cards) {
            assertFalse(card.isFaceVisible());
            assertEquals(2, cards.stream().filter(c -> c.getTag().equals(card.getTag())).count());
        }
        assertNull(ShadowDialog.getLatestDialog());

        Dialog again = playEveryPair();
        // Six pairs in six turns gives a score of 100 * 6 * 6 / 6 = 600.
        assertEquals("6", hud(R.id.tvTorn));
        assertEquals("6", hud(R.id.tvEncerts));
        assertTrue(cards.stream().allMatch(CardView::isFaceVisible));
        assertEquals("600", ((TextView) again.findViewById(R.id.tvScore)).getText().toString());

        HighScoreSql sql = new HighScoreSql(game);
        sql.open();
        Cursor scores = sql.returnAllScores();
        assertTrue(scores.moveToFirst());
        assertEquals(600, scores.getInt(scores.getColumnIndex(HighScoreDB.F_SCORE)));
        assertEquals("Anna", scores.getString(scores.getColumnIndex(HighScoreDB.F_NAME)));
        assertEquals("Easy", scores.getString(scores.getColumnIndex(HighScoreDB.F_LEVEL)));
        // There is a single row: this game's score, under the label Easy for type 1.
        assertEquals(1, scores.getCount());
        sql.close();

        // Yes restarts with the same intent, so the new game keeps level 1, and this activity
        // finishes.
        again.findViewById(R.id.againButtonSi).performClick();
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(MemoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ConstantsApplication.LEVEL_EASY, next.getIntExtra("type", 0));
        assertTrue(game.isFinishing());
    }

    @Test
    public void noAfterTheEndGoesBackToTheMenu() {
        // No only finishes the activity; no new game is started.
        playEveryPair().findViewById(R.id.againButtonNo).performClick();
        assertTrue(game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void aCardUpTakesNoTapAndAMismatchBlocksAThirdCardThenTurnsBack() {
        CardView first = cards.get(0);
        CardView other = cards.stream().filter(c -> !c.getTag().equals(first.getTag())).findFirst().get();
        CardView third = cards.stream().filter(c -> c != first && c != other).findFirst().get();

        // The second tap on a card already up is ignored, and one card alone adds no turn.
        tap(first);
        tap(first);
        assertTrue(first.isFaceVisible());
        assertEquals("0", hud(R.id.tvTorn));

        // No looper idling here: the mismatch sets segona at once, and it blocks the tap on third
        // until other's flip ends.
        other.performClick();
        third.performClick();
        assertFalse(third.isFaceVisible());
        assertTrue(other.isFaceVisible());
        assertEquals("1", hud(R.id.tvTorn));
        assertEquals("0", hud(R.id.tvEncerts));

        // Two seconds let other's flip end, which turns both cards back and re-enables them, and
        // then the turn-back flips finish too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(first.isFaceVisible());
        assertFalse(other.isFaceVisible());
        assertTrue(first.isTouchEnabled());
        tap(third);
        assertTrue(third.isFaceVisible());
    }
}
