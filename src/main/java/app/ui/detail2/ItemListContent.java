/*
 * Stores the arguments for a ComposeHelpersKt.ListSection call. When invoked with a composer and
 * an int, it forwards those arguments in the same order.
 */
package app.ui.detail2;

import app.ui.detail.ComposeHelpersKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListContent implements Function2 {
    public final List items;
    public final String title;
    public final Function1 onItemClick;
    public final List tags;
    public final String subtitle;
    public final Map extras;
    public final boolean selected;
    public final Function1 onDismiss;

    /**
     * The trailing int is not stored; only the eight other values reach ListSection.
     */
    public ItemListContent(List list, String str, Function1 onItemClick, List list2, String str2, Map map, boolean selected, Function1 onDismiss, int i) {
        this.items = list;
        this.title = str;
        this.onItemClick = onItemClick;
        this.tags = list2;
        this.subtitle = str2;
        this.extras = map;
        this.selected = selected;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // The int in p2 is unboxed and dropped, and the flags are rebuilt from the constant 1. The
        // caller's value therefore never changes the flags passed on.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ComposeHelpersKt.ListSection(this.items, this.title, this.onItemClick, this.tags, this.subtitle, this.extras, this.selected, this.onDismiss, $composer, $changed);
        return Unit.INSTANCE;
    }
}
