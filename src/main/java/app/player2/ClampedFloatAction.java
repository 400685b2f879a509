/*
 * Turns an offset value into a fraction of a given scale, bounded to 0..1 by coerceInFloat.
 * Depending on kind, it hands that fraction to a callback or writes it into a MutableState.
 */
package app.player2;

import app.geometry.Offset;
import androidx.compose.runtime.MutableState;
import app.ui.home.HomeScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClampedFloatAction implements Function1 {
    public final int kind;
    public final float scale;
    public final Object target;

    public ClampedFloatAction(float scale, Object target, int kind) {
        this.kind = kind;
        this.scale = scale;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 treats target as a Function1 callback, and every other kind treats it as a
        // MutableState. If the target's real type does not match kind, the cast throws
        // ClassCastException when invoke runs.
        switch (kind) {
            case 0:
                {
                    Function1 target = (Function1) this.target;
                    long offset = Offset.packedValue(value);
                    float scale = this.scale;
                    // A scale of zero or below, or NaN, skips the update, which avoids dividing by
                    // zero; Unit is still returned.
                    if (scale > 0f) {
                        // With scale 200, a distance of 100 gives 0.5, while a distance of 300
                        // gives 1.5, which is clamped to 1.
                        target.invoke(HomeScreens.Companion.coerceInFloat(Offset.getDistance(offset) / scale, 0f, 1f));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableState target = (MutableState) this.target;
                    long offset = Offset.packedValue(value);
                    float scale = this.scale;
                    if (scale > 0f) {
                        // This branch computes the same value but stores it in the state, so
                        // composables that read the state recompose.
                        target.setValue(HomeScreens.Companion.coerceInFloat(Offset.getDistance(offset) / scale, 0f, 1f));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
