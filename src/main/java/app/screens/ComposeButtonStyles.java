/*
 * Builds four objects once in the static initializer, each from a fixed int key, a shared
 * singleton and false. Two of the singletons are UiActionLambda constants and two are
 * ActionButtons constants. As static finals, the same instances are returned on every access.
 */
package app.screens;

public abstract class ComposeButtonStyles {
    public static final x0.a_2 primaryStyle;
    public static final x0.a_2 secondaryStyle;
    public static final x0.a_2 outlinedStyle;
    public static final x0.a_2 textStyle;

    static {
        UiActionLambda primaryContent = UiActionLambda.TEXT_BUTTON_RETRY;
        primaryStyle = new x0.a_2(327195018, primaryContent, false);
        UiActionLambda secondaryContent = UiActionLambda.EPISODES_ITEM;
        secondaryStyle = new x0.a_2(1912846553, secondaryContent, false);
        ActionButtons outlinedContent = ActionButtons.WATCH_INSTANCE;
        outlinedStyle = new x0.a_2(-1953433063, outlinedContent, false);
        ActionButtons textContent = ActionButtons.BACK_INSTANCE;
        textStyle = new x0.a_2(625986287, textContent, false);
    }
}
