package es.callevik.android.memory;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import es.callevik.android.memory.bd.HighScore;
import es.callevik.android.views.CardView;
import es.melteren.android.contingut.ContentImage;
import es.melteren.android.contingut.DrawablesContentAccess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The board of one game: horitzontals x verticals cards face down, two turned up per turn. A pair
 * stays up; two different faces turn back once the second card's flip has ended.
 */
public class MemoryActivity extends Activity implements OnClickListener, Animation.AnimationListener {

    private Partida partida;

    AdView adview;
    private TableLayout layoutCentre;
    private TextView tvTorn;
    private TextView tvEncerts;

    private int parelles;

    /**
     * The first card turned up in this turn, and the second one while a pair that differs is up.
     */
    private CardView primera;
    private CardView segona;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gameboard);

        // recuperarPartida gives the name that Options stores under Partida.NOM; the grid and the
        // level come from the menu.
        partida = new Partida();
        partida.recuperarPartida(this);
        partida.setCartesHoritzontals(getIntent().getIntExtra("horitzontals", 0));
        partida.setCartesVerticals(getIntent().getIntExtra("verticals", 0));
        partida.setType(getIntent().getIntExtra("type", 0));
        partida.setTorn(0);
        partida.setEncerts(0);
        partida.setPuntuacio(0);

        assignarControls();
        repartirCartes();
        actualitzarHud();
    }

    private void assignarControls() {
        layoutCentre = (TableLayout) findViewById(R.id.layoutCentre);
        tvTorn = (TextView) findViewById(R.id.tvTorn);
        tvEncerts = (TextView) findViewById(R.id.tvEncerts);
        adview = (AdView) findViewById(R.id.adView);
        adview.loadAd(new AdRequest());
    }

    /**
     * Each face goes on two cards, shuffled, in TableRows of horitzontals cards.
     */
    private void repartirCartes() {
        int horitzontals = partida.getCartesHoritzontals();
        int verticals = partida.getCartesVerticals();
        parelles = horitzontals * verticals / 2;

        List<ContentImage> imatges = new DrawablesContentAccess().listOfImages(this, parelles, 1);
        List<ContentImage> cartes = new ArrayList<ContentImage>();
        for (ContentImage imatge : imatges) {
            cartes.add(imatge);
            cartes.add(imatge);
        }
        Collections.shuffle(cartes);

        // The cards fill the width, or three quarters of the height, leaving the rest to the HUD
        // and the ad.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int size = Math.min(dm.widthPixels / horitzontals, dm.heightPixels * 3 / 4 / verticals);
        for (int v = 0; v < verticals; v++) {
            TableRow fila = new TableRow(this);
            for (int h = 0; h < horitzontals; h++) {
                ContentImage imatge = cartes.get(v * horitzontals + h);
                CardView carta = new CardView(this, imatge.getBitmap(), size);
                carta.setTag(imatge.getName());
                carta.setAnimationListener(this);
                carta.setOnClickListener(this);
                fila.addView(carta);
            }
            layoutCentre.addView(fila);
        }
    }

    private void actualitzarHud() {
        tvTorn.setText(String.valueOf(partida.getTorn()));
        tvEncerts.setText(String.valueOf(partida.getEncerts()));
    }

    public void onClick(View v) {
        CardView carta = (CardView) v;
        // A card that is up takes no tap, and no card turns while two that differ are up.
        if (segona != null || !carta.isTouchEnabled()) {
            return;
        }
        carta.setTouchEnabled(false);
        carta.setFaceVisible(true);
        if (primera == null) {
            primera = carta;
            return;
        }
        partida.afegirUnTorn();
        if (primera.getTag().equals(carta.getTag())) {
            partida.afegirUnEncert();
            primera = null;
        } else {
            segona = carta;
        }
        actualitzarHud();
        if (partida.getEncerts() == parelles) {
            acabarPartida();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the end of the second card's flip turns a pair that differs back.
        if (segona != null && animation == segona.getAnimation()) {
            primera.setTouchEnabled(true);
            segona.setTouchEnabled(true);
            primera.setFaceVisible(false);
            segona.setFaceVisible(false);
            primera = null;
            segona = null;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Every pair is up: the score (fewer turns, higher score) is saved and stored as a high score,
     * and the player is asked for another game.
     */
    private void acabarPartida() {
        partida.setPuntuacio(100 * parelles * parelles / partida.getTorn());
        partida.guardarPartida(this);
        HighScore.guardarNuevoDesdePartida(this, partida);

        final Dialog dialeg = new Dialog(this);
        dialeg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialeg.setContentView(R.layout.againlayout);
        ((TextView) dialeg.findViewById(R.id.tvScore)).setText(String.valueOf(partida.getPuntuacio()));
        dialeg.findViewById(R.id.againButtonSi).setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // The same intent: a new game of the same level.
                dialeg.dismiss();
                startActivity(getIntent());
                finish();
            }
        });
        dialeg.findViewById(R.id.againButtonNo).setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                dialeg.dismiss();
                finish();
            }
        });
        dialeg.show();
    }
}
