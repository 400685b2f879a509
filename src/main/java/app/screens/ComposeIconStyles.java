/*
 * Creates three Compose ComposableLambdaImpl instances once, at class load. Each wraps a
 * UiActionLambda constant under its own fixed key, with the tracked flag set to false. Because
 * they are static finals, every use gets the same instance rather than a new lambda.
 */
package app.screens;

public abstract class ComposeIconStyles {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl leadingIconStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl trailingIconStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeIconStyle;

    static {
        UiActionLambda leadingContent = UiActionLambda.GENRE_ITEM_LABEL;
        leadingIconStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-585702207, false, leadingContent);
        UiActionLambda trailingContent = UiActionLambda.DORAMAS_ITEM;
        trailingIconStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1347065541, false, trailingContent);
        UiActionLambda closeContent = UiActionLambda.EMPTY_ITEM;
        closeIconStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1775709216, false, closeContent);
    }
}
