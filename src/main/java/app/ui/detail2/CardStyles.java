/*
 * Builds two ComposableLambdaImpl constants once, when the class loads, each wrapping a lambda
 * from DetailsActionButtons.INSTANCE with a fixed integer key and false.
 */
package app.ui.detail2;

public abstract class CardStyles {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl focusedStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl unfocusedStyle;

    static {
        // focusedStyle wraps the trailer button lambda; unfocusedStyle below wraps the back button
        // lambda.
        focusedStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1033880844, false, DetailsActionButtons.INSTANCE.getTrailerButton());
        unfocusedStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1179918239, false, DetailsActionButtons.INSTANCE.getBackButton());
    }
}
