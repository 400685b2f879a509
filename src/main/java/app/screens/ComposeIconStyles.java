package app.screens;

public abstract class ComposeIconStyles {
    public static final x0.a_2 leadingIconStyle;
    public static final x0.a_2 trailingIconStyle;
    public static final x0.a_2 closeIconStyle;

    static {
        // Each icon style wraps one shared content instance with its own fixed int constant and
        // false.
        UiActionLambda leadingContent = UiActionLambda.GENRE_ITEM_LABEL;
        leadingIconStyle = new x0.a_2(-585702207, leadingContent, false);
        UiActionLambda trailingContent = UiActionLambda.DORAMAS_ITEM;
        trailingIconStyle = new x0.a_2(1347065541, trailingContent, false);
        UiActionLambda closeContent = UiActionLambda.EMPTY_ITEM;
        closeIconStyle = new x0.a_2(1775709216, closeContent, false);
    }
}
