package app.ui.detail2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 steps back one page and any other mode steps forward, both wrapping within items.size().
 */
public final class PagerAction implements Function0 {
    public final int mode;
    public final List items;
    public final p0.a1_2 pager;

    public PagerAction(List list, p0.a1_2 pager, int mode) {
        this.mode = mode;
        this.items = list;
        this.pager = pager;
    }

    @Override
    public final Object invoke() {
        p0.a1_2 state;
        switch (this.mode) {
            case 0:
                // Step back, wrapping from the first page to the last.
                state = this.pager;
                int previous = state.k() - 1;
                List list = this.items;
                // Adding size keeps the operand non-negative: from page 0 of 5, (5 - 1) % 5 gives
                // 4.
                state.l((list.size() + previous) % list.size());
                break;
            default:
                state = this.pager;
                // From page 4 of 5, (4 + 1) % 5 gives 0. An empty list throws ArithmeticException.
                state.l((state.k() + 1) % this.items.size());
                break;
        }
        return Unit.INSTANCE;
    }
}
