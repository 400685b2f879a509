/*
 * Two-argument pointer callback that turns the pointer's position into a 0..1 fraction of a scale,
 * stores it as a Float in a state, and then runs a completion callback.
 */
package app.player2;

import app.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.runtime.MutableState;
import app.ui.home.HomeScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SeekProgressCallback implements Function2 {
    public final float scale;
    public final Function0 onDone;
    public final MutableState stateHolder;

    public SeekProgressCallback(float scale, Function0 onDone, MutableState stateHolder) {
        this.scale = scale;
        this.onDone = onDone;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PointerInputChange event = (PointerInputChange) first;
        ((Float) second).getClass();
        float scaleValue = this.scale;
        // A scale that is not positive leaves the state unchanged, but onDone still runs. With
        // scale 400 and distance 100, the stored value is 0.25.
        if (scaleValue > 0f) {
            float value = HomeScreens.Companion.coerceInFloat(Offset.getDistance(Offset.position(event)) / scaleValue, 0f, 1f);
            this.stateHolder.setValue(Float.valueOf(value));
        }
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
