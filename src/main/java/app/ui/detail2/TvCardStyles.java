/*
 * Two ComposableLambdaImpl constants created when the class loads, wrapping
 * StorefrontItemContent's rail-empty item and retry button lambdas with fixed keys and false.
 */
package app.ui.detail2;

public abstract class TvCardStyles {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tvStyle;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl phoneStyle;

    static {
        tvStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1296310096, false, StorefrontItemContent.INSTANCE.getRailEmptyItem());
        phoneStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1518329333, false, StorefrontItemContent.INSTANCE.getRetryButton());
    }

}
