/*
 * Zero-argument action that delivers a fixed int when run. Kinds 0 and 1 pass it to a one-argument
 * callback, and any other kind writes it into a MutableIntState. The value is captured at
 * construction, so every run delivers that same number.
 */
package app.player;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Action that hands a stored int to a callback, or stores it in a {@link CounterState} when {@code kind} is 2.
 */
public final class DeferredIntAction implements Function0 {
    public final int kind;
    public final int value;
    public final Object callback;

    public DeferredIntAction(int value, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object callback = this.callback;
        int value = this.value;
        // Any kind other than 0 and 1 takes the default branch, which casts callback to
        // MutableIntState. A Function1 stored with kind 2 would throw ClassCastException here.
        switch (this.kind) {
            case 0:
                ((Function1) callback).invoke(value);
                break;
            case 1:
                ((Function1) callback).invoke(value);
                break;
            default:
                ((MutableIntState) callback).setIntValue(value);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind 2 so that invoke writes value into the given state. For example, value 3 sets the
     * state's int to 3 on every call.
     */
    public DeferredIntAction(int value, MutableIntState callback) {
        this.kind = 2;
        this.value = value;
        this.callback = callback;
    }
}
