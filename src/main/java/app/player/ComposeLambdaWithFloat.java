/*
 * Replays ComposeHelpersKt.durationLabel with a stored Modifier, float and long, passing the
 * stored changed value ORed with 1 through updateChangedFlags as the first mask and changed1
 * unchanged as the second.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.ui.detail.ComposeHelpersKt;

import kotlin.Unit;

public final class ComposeLambdaWithFloat implements Function2 {

    public final Modifier modifier;

    public final float value;

    public final long millis;

    public final int changed;

    public final int changed1;

    public ComposeLambdaWithFloat(Modifier modifier, float value, long millis, int changed, int changed1) {
        this.modifier = modifier;
        this.value = value;
        this.millis = millis;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        // changed1 skips updateChangedFlags and reaches the call exactly as captured.
        int m = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ComposeHelpersKt.durationLabel(this.modifier, this.value, this.millis, composer, m, this.changed1);
        return Unit.INSTANCE;
    }
}
