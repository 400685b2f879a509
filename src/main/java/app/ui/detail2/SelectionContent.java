/*
 * Composable wrapper for ComposeHelpersKt.episodeGrid. It stores a list, two strings, a map, an
 * enabled flag, a selection callback and a position, and forwards the first six with changed flags
 * on invocation.
 */
package app.ui.detail2;

import app.ui.detail.ComposeHelpersKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionContent implements Function2 {
    public final List items;
    public final String title;
    public final String subtitle;
    public final Map extras;
    public final boolean enabled;
    public final Function1 onSelect;
    public final int position;

    public SelectionContent(List list, String str, String str2, Map map, boolean z, Function1 onSelect, int position) {
        this.items = list;
        this.title = str;
        this.subtitle = str2;
        this.extras = map;
        this.enabled = z;
        this.onSelect = onSelect;
        this.position = position;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException.
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // position | 1 always has bit 0 set, so 6 becomes 7 and 7 stays 7. The composer's int from
        // p2 plays no part.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(position | 1);
        ComposeHelpersKt.episodeGrid(this.items, this.title, this.subtitle, this.extras, this.enabled, this.onSelect, $composer, $changed);
        return Unit.INSTANCE;
    }
}
