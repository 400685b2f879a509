/*
 * Builds two static objects once: chipStyle from UiActionLambda.TEXT_BUTTON_RETRY_ALT and
 * selectedChipStyle from ActionButtons.BACK_INSTANCE_ALT, each with its own fixed key and false.
 */
package app.screens;

public abstract class ComposeChipStyles {
    public static final x0.a_2 chipStyle;
    public static final x0.a_2 selectedChipStyle;

    static {
        UiActionLambda chipContent = UiActionLambda.TEXT_BUTTON_RETRY_ALT;
        chipStyle = new x0.a_2(125001770, chipContent, false);
        ActionButtons selectedChipContent = ActionButtons.BACK_INSTANCE_ALT;
        selectedChipStyle = new x0.a_2(-205706657, selectedChipContent, false);
    }
}
