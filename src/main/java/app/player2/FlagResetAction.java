/*
 * Callback whose behavior depends on the constructor that built it. One form forwards a pending
 * Float from a state to a callback and then clears the state; the other sets a state to true and
 * reports true.
 */
package app.player2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagResetAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState stateHolder;

    /**
     * The callback-first constructor selects kind 1, the set-to-true branch. The state-first
     * constructor at the bottom selects kind 0.
     */
    public FlagResetAction(Function1 callback, MutableState stateHolder) {
        this.kind = 1;
        this.callback = callback;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    MutableState state = this.stateHolder;
                    // A null value means nothing is pending, so the callback is skipped but the
                    // state is still reset to null. A value that is not a Float throws
                    // ClassCastException here.
                    Number value = (Float) state.getValue();
                    if (value != null) {
                        Float f = value.floatValue();
                        this.callback.invoke(f);
                    }
                    state.setValue(null);
                    break;
                }
            default:
                {
                    Boolean b = Boolean.TRUE;
                    // The state is written before the callback runs, so the callback already sees
                    // true if it reads the state.
                    this.stateHolder.setValue(b);
                    this.callback.invoke(b);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public FlagResetAction(MutableState stateHolder, Function1 callback) {
        this.kind = 0;
        this.stateHolder = stateHolder;
        this.callback = callback;
    }
}
