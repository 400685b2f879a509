/*
 * Seek handler that passes a fixed signed offset to a callback, then raises a counter state by
 * one. Kind 0 passes -10000, and any other kind passes 10000.
 */
package app.player2;

import androidx.compose.runtime.MutableIntState;
import app.ui.components.DoramaItemRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekJumpAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableIntState navState;

    public SeekJumpAction(Function1 callback, MutableIntState navState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.navState = navState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // The offset is boxed as a Long, so the callback must accept a Long; a
                    // receiver that casts to another numeric type would throw.
                    Long offset = -10000L;
                    this.callback.invoke(offset);
                    MutableIntState state = this.navState;
                    // The counter is raised after the callback in both branches; for example, 7
                    // becomes 8 whether the jump went back or forward.
                    state.setIntValue(state.getIntValue() + 1);
                    break;
                }
            default:
                {
                    Long offset = 10000L;
                    this.callback.invoke(offset);
                    MutableIntState state = this.navState;
                    state.setIntValue(state.getIntValue() + 1);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
