package es.callevik.android.memory;

/**
 * Constants shared by the screens and views.
 */
public class ConstantsApplication {

    // Levels, as MenuInicialAct.iniciarPartida takes them.
    public static final int LEVEL_EASY = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_HARD = 3;

    // Padding in pixels around each card.
    public static final int CARDS_PADDING = 4;

    // Colours of the rounded masks of a card's back and face.
    public static final int BACK_COLOR = 0xFF1A237E;
    public static final int FACE_COLOR = 0xFFFFFFFF;
}
