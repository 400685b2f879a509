/*
 * Zero-argument callback that runs a wrapped action and then raises a shared integer state by one,
 * so anything observing that counter sees each call. The branches for 0, 1 and the default are
 * identical, so every kind value takes the same steps.
 */
package app.player2;

import androidx.compose.runtime.MutableIntState;
import app.ui.components.DoramaItemRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChainedAction implements Function0 {
    public final int kind;
    public final Function0 onDone;
    public final MutableIntState counter;

    public ChainedAction(Function0 onDone, MutableIntState counter, int kind) {
        this.kind = kind;
        this.onDone = onDone;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // The action runs before the increment, so the counter changes only if onDone
                    // returns without throwing.
                    this.onDone.invoke();
                    MutableIntState counter = this.counter;
                    // This is a read-then-write increment: a counter at 4 becomes 5, and past
                    // Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
                    counter.setIntValue(counter.getIntValue() + 1);
                    break;
                }
            case 1:
                {
                    this.onDone.invoke();
                    MutableIntState counter = this.counter;
                    counter.setIntValue(counter.getIntValue() + 1);
                    break;
                }
            default:
                {
                    this.onDone.invoke();
                    MutableIntState counter = this.counter;
                    counter.setIntValue(counter.getIntValue() + 1);
                    break;
                }
        }
        // Returning Unit satisfies Kotlin's contract for a Function0 that returns nothing.
        return Unit.INSTANCE;
    }
}
