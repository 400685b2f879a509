/*
 * Calls GuideComposables2Kt.WatchHint with the stored flag and the given Composer, returning Unit.
 */
package app.guide;

public final class FlagLambda implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final int value;

    public FlagLambda(int value, boolean flag) {
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // value is the caller's mask with its low bit forced on, so 4 is passed as 5 and
        // changedArg is ignored.
        GuideComposables2Kt.WatchHint(this.flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
        return kotlin.Unit.INSTANCE;
    }
}
