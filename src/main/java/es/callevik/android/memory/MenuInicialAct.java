/*
 * Main menu screen, locked to portrait, that loads a banner ad and sends each button press to
 * another activity. The Easy, Medium and Hard buttons do not start a game at once. Each one plays
 * the shared anim and records itself in botoPulsat. onAnimationEnd, which this activity receives
 * as the animation's listener, then maps that button to a level, and iniciarPartida sends the grid
 * size and level to MemoryActivity as extras. The high scores and options buttons open their
 * activities directly. onCreate must call assignarControls before listeners, because the listeners
 * use the buttons and the anim that assignarControls sets.
 */
package es.callevik.android.memory;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import es.callevik.android.memory.bd.HighScoresAct;

public class MenuInicialAct extends Activity implements Animation.AnimationListener {

    /**
     * Request code passed to startActivityForResult when SetPrefs is opened from the options
     * button.
     */
    private static final int PANTALLA_PREFS = 1;

    private MemoryApplication application;

    AdRequest adRequest;
    AdView adview;
    private Animation anim = null;

    /**
     * Level button clicked most recently, which onAnimationEnd reads to pick the level; while it
     * is null or any other view, the animation's end starts nothing.
     */
    private View botoPulsat;

    ViewGroup.LayoutParams params = null;
    private Button mBtEasy;
    private Button mBtMedium;
    private Button mBtHard;
    private Button mBtHighScores;
    private LinearLayout layoutParent;
    private FrameLayout contBtEasy;
    private FrameLayout contBtMedium;
    private FrameLayout contBtHard;
    private FrameLayout contBtHS;
    private FrameLayout contBtOptions;
    private Button mBtOptions;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inici);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        application = (MemoryApplication) getApplication();

        assignarControls();
        listeners();
    }


    @Override
    protected void onPause() {
        // Preferences are written before super.onPause, so they are saved each time the menu
        // leaves the foreground.
        guardarPreferencies();
        super.onPause();
    }


    @Override
    protected void onResume() {
        recuperarPreferencies();
        super.onResume();
    }

    private void recuperarPreferencies() {
        SharedPreferences preferencies = PreferenceManager.getDefaultSharedPreferences(this);

    }

    private void guardarPreferencies() {
        SharedPreferences preferencies = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferencies.edit();

        editor.commit();
    }

    private void assignarControls() {
        mBtEasy = (Button) findViewById(R.id.buttonEasy);
        mBtMedium = (Button) findViewById(R.id.buttonMedium);
        mBtHard = (Button) findViewById(R.id.buttonHard);
        mBtHighScores = (Button) findViewById(R.id.buttonHighScores);
        mBtOptions = (Button) findViewById(R.id.buttonOptions);

        contBtEasy = (FrameLayout) findViewById(R.id.frameLayoutEasy);
        contBtMedium = (FrameLayout) findViewById(R.id.frameLayoutMedium);
        contBtHard = (FrameLayout) findViewById(R.id.frameLayoutHard);
        contBtHS = (FrameLayout) findViewById(R.id.frameLayoutHS);
        contBtOptions = (FrameLayout) findViewById(R.id.frameLayoutOptions);
        layoutParent = (LinearLayout) findViewById(R.id.linearLayoutParent);
        adview = (AdView) findViewById(R.id.adView);

        // The emulator and one device id are registered as test devices before loadAd, so those
        // devices get test ads instead of live ones.
        adRequest = new AdRequest();

        adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
        adRequest.addTestDevice("3237DD50AD3A95F49996378D2733EBB4");
        adview.loadAd(adRequest);

        //para los botones
        this.anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.nofarest);
        this.anim.setAnimationListener(this);
    }

    /**
     * Listener dels botons.
     */
    private void listeners() {
        this.mBtEasy.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
            	MenuInicialAct.this.mBtEasy.startAnimation(MenuInicialAct.this.anim);
            	// The clicked view is the button itself, so the reference comparison in
            	// onAnimationEnd matches it.
            	botoPulsat = v;

           }
        });
        this.mBtMedium.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                MenuInicialAct.this.mBtMedium.startAnimation(MenuInicialAct.this.anim);
                botoPulsat = v;

           }
        });
        this.mBtHard.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                MenuInicialAct.this.mBtHard.startAnimation(MenuInicialAct.this.anim);
                botoPulsat = v;

           }
        });
        this.mBtHighScores.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Unlike the level buttons, this one opens the scores screen at once, with no
                // animation.
                veureHighScores();
           }
        });
        this.mBtOptions.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent myIntent = new Intent(MenuInicialAct.this, SetPrefs.class);
                startActivityForResult(myIntent, PANTALLA_PREFS);
            }
        });
    }

    /**
     * Inicia una partida de tipo nivell.
     */
    public void iniciarPartida(int nivell) {
        int cartesHoritzontals = 0, cartesVerticals = 0;
        // Grid size per level: Easy gives 3x4 = 12 cards, Medium 4x4 = 16 and Hard 4x5 = 20.
        // Every card count is even.
        switch (nivell) {
            case ConstantsApplication.LEVEL_EASY:
                cartesHoritzontals = 3;
                cartesVerticals = 4;
                break;
            case ConstantsApplication.LEVEL_MEDIUM:
                cartesHoritzontals = 4;
                cartesVerticals = 4;
                break;
            case ConstantsApplication.LEVEL_HARD:
                cartesHoritzontals = 4;
                cartesVerticals = 5;
                break;
            // Any other level value falls through to a 5 by 6 grid, which is 30 cards.
            default:
                cartesHoritzontals = 5;
                cartesVerticals = 6;
                break;
        }
        Intent intent = new Intent(this, MemoryActivity.class);
        // MemoryActivity receives the grid as two ints plus the level under "type"; Medium, for
        // example, sends 4, 4 and LEVEL_MEDIUM.
        intent.putExtra("horitzontals", cartesHoritzontals);
        intent.putExtra("verticals", cartesVerticals);
        intent.putExtra("type", nivell);
        startActivity(intent);
    }


    private void veureHighScores() {
        Intent intent = new Intent(this, HighScoresAct.class);
        startActivity(intent);

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Reference comparison against the three level buttons decides which game starts once the
        // press animation has finished playing.
        if (botoPulsat == mBtEasy) {
            iniciarPartida(ConstantsApplication.LEVEL_EASY);
        } else if (botoPulsat == mBtMedium) {
            iniciarPartida(ConstantsApplication.LEVEL_MEDIUM);
        } else if (botoPulsat == mBtHard) {
            iniciarPartida(ConstantsApplication.LEVEL_HARD);
        }
    }

    /**
     * Empty because AnimationListener requires this callback; only the end of the animation
     * matters here.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
