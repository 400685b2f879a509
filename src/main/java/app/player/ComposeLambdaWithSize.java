/*
 * Replays ComposeHelpersKt.progressBar with a stored Modifier and float, using the stored changed
 * value ORed with 1 and passed through updateChangedFlags as the mask; the second invoke argument
 * must be a Number.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.ui.detail.ComposeHelpersKt;

import kotlin.Unit;

public final class ComposeLambdaWithSize implements Function2 {

    public final Modifier modifier;

    public final float size;

    public final int changed;

    public ComposeLambdaWithSize(Modifier modifier, float size, int changed) {
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        int m = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ComposeHelpersKt.progressBar(this.modifier, this.size, composer, m);
        return Unit.INSTANCE;
    }
}
