package app.ui.detail2;

/**
 * Two x0.a_2 values built once at class load and shared by every caller.
 */
public abstract class CardStyles {
    public static final x0.a_2 focusedStyle;
    public static final x0.a_2 unfocusedStyle;

    static {
        focusedStyle = new x0.a_2(1033880844, DetailsActionButtons.trailerButton, false);
        unfocusedStyle = new x0.a_2(-1179918239, DetailsActionButtons.backButton, false);
    }
}
