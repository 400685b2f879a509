/*
 * Holds four composable lambdas that are built once, at class initialization. When run, each one
 * looks up a slot from ContentSlots.Companion (categories header, empty-list message, loading
 * footer or list retry label) and calls its Content with the composer and changed flags it was
 * given.
 */
package app.shorts;

public abstract class ItemKeys {
    /**
     * The getter runs on every call, so a change in what it returns shows up on the next call
     * without touching these fields.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keyOne = new androidx.compose.runtime.internal.ComposableLambdaImpl(-931632878, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> { ContentSlots.Companion.getCategoriesHeader().Content(composer, changed); return kotlin.Unit.INSTANCE; });
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keyTwo = new androidx.compose.runtime.internal.ComposableLambdaImpl(776197593, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> { ContentSlots.Companion.getEmptyListMessage().Content(composer, changed); return kotlin.Unit.INSTANCE; });
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keyThree = new androidx.compose.runtime.internal.ComposableLambdaImpl(1292462333, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> { ContentSlots.Companion.getLoadingFooter().Content(composer, changed); return kotlin.Unit.INSTANCE; });
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keyFour = new androidx.compose.runtime.internal.ComposableLambdaImpl(410436742, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> { ContentSlots.Companion.getListRetryLabel().Content(composer, changed); return kotlin.Unit.INSTANCE; });
}
