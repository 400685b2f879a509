/*
 * Replays ScreenHelpers.formatBadge with the two stored flags and a fixed mask of 49 passed
 * through updateChangedFlags; the Composer comes from the first invoke argument, and the second
 * must be a Number or the cast throws.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.ui.helpers.ScreenHelpers;

import kotlin.Unit;

public final class ComposeLambdaWithBooleans implements Function2 {

    public final boolean enabled;

    public final boolean visible;

    public ComposeLambdaWithBooleans(int changed, boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        int m = RecomposeScopeImplKt.updateChangedFlags(49);
        ScreenHelpers.formatBadge(this.enabled, this.visible, composer, m);
        return Unit.INSTANCE;
    }
}
