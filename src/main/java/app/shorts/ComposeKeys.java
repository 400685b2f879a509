/*
 * Holds four composable lambdas that are created once, when the class initializes. Three of them
 * draw slots from ContentSlots.Companion (retry label, episodes header and no-episodes message),
 * and each lambda passes the composer and changed flags it receives on unchanged.
 */
package app.shorts;

public abstract class ComposeKeys {
    /**
     * Each slot getter runs inside the lambda body, so every call reads the slot the getter
     * returns at that moment rather than one captured at class load.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(608539465, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> { ContentSlots.Companion.getRetryLabel().Content(composer, changed); return kotlin.Unit.INSTANCE; });
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1578058885, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> { ContentSlots.Companion.getEpisodesHeader().Content(composer, changed); return kotlin.Unit.INSTANCE; });
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-334762729, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> { ContentSlots.Companion.getNoEpisodesMessage().Content(composer, changed); return kotlin.Unit.INSTANCE; });
    /**
     * Unlike the other three, this lambda calls ShortDetailBackButton directly instead of going
     * through ContentSlots.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fourthLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-229548623, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> { ShortDetailBackButtonKt.ShortDetailBackButton(composer, changed); return kotlin.Unit.INSTANCE; });
}
