package app.shorts;

/**
 * Built once at class initialization. Each key ties a fixed integer to one ContentSlots entry.
 */
public abstract class ItemKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keyOne = new androidx.compose.runtime.internal.ComposableLambdaImpl(-931632878, false, ContentSlots.Companion.getCategoriesHeader());
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keyTwo = new androidx.compose.runtime.internal.ComposableLambdaImpl(776197593, false, ContentSlots.Companion.getEmptyListMessage());
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keyThree = new androidx.compose.runtime.internal.ComposableLambdaImpl(1292462333, false, ContentSlots.Companion.getLoadingFooter());
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keyFour = new androidx.compose.runtime.internal.ComposableLambdaImpl(410436742, false, ContentSlots.Companion.getListRetryLabel());
}
