package app.ui.detail2;

import app.ui.detail.ComposeHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Wrapper that renders ItemCard with owner, title, click handler and duration passed through as
 * given.
 */
public final class ProgressRow implements Function2 {
    public final o1.e_2 owner;
    public final String title;
    public final Function0 onClick;
    public final long durationMs;
    public final int index;

    public ProgressRow(o1.e_2 owner, String str, Function0 onClick, long durationMs, int i) {
        this.owner = owner;
        this.title = str;
        this.onClick = onClick;
        this.durationMs = durationMs;
        this.index = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        p0.p_2 $composer = (p0.p_2) p1;
        ((Number) p2).intValue();
        // index with bit 0 set replaces the caller's change value, e.g. 0 gives 1.
        int $changed = p0.d_2.Y(index | 1);
        ComposeHelpersKt.ItemCard(this.owner, this.title, this.onClick, this.durationMs, $composer, $changed);
        return Unit.INSTANCE;
    }
}
