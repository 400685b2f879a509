/*
 * Passes a stored long and a Modifier to GuideComposables2Kt.TimeHeader with the given Composer on
 * each invoke.
 */
package app.guide;

public final class ReplayLambda implements kotlin.jvm.functions.Function2 {
    public final long content;
    public final androidx.compose.ui.Modifier width;

    public ReplayLambda(long content, androidx.compose.ui.Modifier modifier, int flags) {
        this.content = content;
        this.width = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask here is a fixed 49 rather than 1, and changedArg is dropped.
        GuideComposables2Kt.TimeHeader(this.content, this.width, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
        return kotlin.Unit.INSTANCE;
    }
}
