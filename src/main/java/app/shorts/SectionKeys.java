/*
 * Holds two composable lambdas, built at class initialization, that draw the back label slot and
 * the error retry label slot from ContentSlots.Companion. Each forwards the composer and changed
 * flags as received.
 */
package app.shorts;

public abstract class SectionKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1618148296, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> { ContentSlots.Companion.getBackLabel().Content(composer, changed); return kotlin.Unit.INSTANCE; });
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(-182216593, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> { ContentSlots.Companion.getErrorRetryLabel().Content(composer, changed); return kotlin.Unit.INSTANCE; });
}
