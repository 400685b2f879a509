/*
 * Replays Toggle.StyledText with a stored string, Modifier, TextStyle and float; the first mask is
 * changed ORed with 1 and run through updateChangedFlags, and changed1 is passed on as captured.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

import app.ui.toggle.Toggle;

import kotlin.Unit;

public final class ComposeLambdaWithFloatInts implements Function2 {

    public final String text;

    public final Modifier modifier;

    public final TextStyle style;

    public final float weight;

    public final int changed;

    public final int changed1;

    public ComposeLambdaWithFloatInts(String text, Modifier modifier, TextStyle style, float weight, int changed, int changed1) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.weight = weight;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        // For example, changed 6 becomes 7 before updateChangedFlags, while a value that already
        // has bit 0 set stays the same.
        int m = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Toggle.StyledText(this.text, this.modifier, this.style, this.weight, composer, m, this.changed1);
        return Unit.INSTANCE;
    }
}
