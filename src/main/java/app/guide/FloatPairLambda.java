/*
 * Captures a boolean and two floats, and on each invoke passes them in constructor order to
 * DoramaItemRow.RangeIndicator with the given Composer.
 */
package app.guide;

import rows.DoramaItemRow;

public final class FloatPairLambda implements kotlin.jvm.functions.Function2 {
    public final float endX;
    public final boolean isMobile;
    public final float startX;

    public FloatPairLambda(boolean isMobile, float startX, float endX, int flags) {
        this.isMobile = isMobile;
        this.startX = startX;
        this.endX = endX;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // startX goes before endX, changedArg is dropped, and the mask is always
        // updateChangedFlags(1).
        DoramaItemRow.RangeIndicator(this.isMobile, this.startX, this.endX, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
