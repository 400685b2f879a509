/*
 * Moves a page index held in a MutableIntState one step through items, wrapping at both ends: mode
 * 0 steps back and any other mode steps forward.
 */
package app.ui.detail2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagerAction implements Function0 {
    public final int mode;
    public final List items;
    public final androidx.compose.runtime.MutableIntState pager;

    public PagerAction(List list, androidx.compose.runtime.MutableIntState pager, int mode) {
        this.mode = mode;
        this.items = list;
        this.pager = pager;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableIntState state;
        switch (this.mode) {
            case 0:
                // Step back, wrapping from the first page to the last.
                state = this.pager;
                int previous = state.getIntValue() - 1;
                List list = this.items;
                // Adding size before the modulo keeps the result non-negative. With 5 items and
                // index 0, previous is -1 and (5 + -1) % 5 gives 4.
                state.setIntValue((list.size() + previous) % list.size());
                break;
            default:
                state = this.pager;
                // With 5 items and index 4, (4 + 1) % 5 gives 0. items must be non-empty in both
                // branches, or the modulo by zero throws ArithmeticException.
                state.setIntValue((state.getIntValue() + 1) % this.items.size());
                break;
        }
        return Unit.INSTANCE;
    }
}
