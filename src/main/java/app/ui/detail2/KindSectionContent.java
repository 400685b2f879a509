/*
 * Composable wrapper that forwards its list, StoreKind, flag and selection callback to
 * Toggle.kindSection on each invocation.
 */
package app.ui.detail2;

import app.ui.storefront.Toggle;

import com.melrelin.app.core.data.StoreKind;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KindSectionContent implements Function2 {
    public final int mode;
    public final List items;
    public final StoreKind kind;
    public final boolean flag;
    public final Function1 onSelect;

    public KindSectionContent(List list, StoreKind kind, boolean flag, Function1 onSelect, int i, int mode) {
        this.mode = mode;
        this.items = list;
        this.kind = kind;
        this.flag = flag;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException.
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // Flags come from the constant 1, so the int in p2 plays no part.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        Toggle.kindSection(this.items, this.kind, this.flag, this.onSelect, $composer, $changed);
        return Unit.INSTANCE;
    }
}
