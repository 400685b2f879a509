/*
 * Replays AppComposables.ImageButton with eight stored arguments in field order: an ImageVector, a
 * string, an action, a Modifier, two floats, a long and a float. The first mask is the stored
 * changed value ORed with 1 and passed through updateChangedFlags, and changed1 goes through as
 * captured. The Composer comes from the first invoke argument, and the second must be a Number or
 * the cast throws.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.screens.AppComposables;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

public final class ComposeLambdaWithFloats implements Function2 {

    public final ImageVector state;

    public final String text;

    public final Function0 action;

    public final Modifier modifier;

    public final float width;

    public final float height;

    public final long timeout;

    public final float alpha;

    public final int changed;

    public final int changed1;

    /**
     * Arguments are stored as given, with no null or range checks on the sizes, the timeout or
     * alpha.
     */
    public ComposeLambdaWithFloats(ImageVector state, String text, Function0 action, Modifier modifier, float width, float height, long timeout, float alpha, int changed, int changed1) {
        this.state = state;
        this.text = text;
        this.action = action;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.timeout = timeout;
        this.alpha = alpha;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        int m = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AppComposables.ImageButton(this.state, this.text, this.action, this.modifier, this.width, this.height, this.timeout, this.alpha, composer, m, this.changed1);
        return Unit.INSTANCE;
    }
}
