/*
 * Holds two ComposableLambdaImpl singletons wrapping GuideStatusContent blocks, each under its own
 * fixed key. Its static initialiser builds a third one around GuideComposables.retryButtonContent.
 */
package app.guide;

public abstract class PlayerSpecs {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl specA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2076751296, false, GuideStatusContent.NOW_BADGE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl specB = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1371009663, false, GuideStatusContent.GUIDE_UNAVAILABLE);

    static {
        // Created without being stored
        new androidx.compose.runtime.internal.ComposableLambdaImpl(857487938, false, GuideComposables.retryButtonContent);
    }
}
