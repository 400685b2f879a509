/*
 * Composable wrapper that replays a call to AppComposables.CardItem with its stored CategoryCard,
 * enabled flag, click action, modifier and count, plus flags derived from index.
 */
package app.ui.detail2;

import app.ui.screens.AppComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final CategoryCard owner;
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int index;
    public final int count;

    public ToggleContent(CategoryCard owner, boolean enabled, Function0 onClick, androidx.compose.ui.Modifier modifier, int index, int count) {
        this.owner = owner;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Number) changed).intValue();
        // Uses the stored index rather than the changed argument, which is unboxed and discarded.
        // index | 1 turns 8 into 9 and leaves 9 as 9.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1);
        // count goes after the composer and flags, as CardItem's last argument.
        AppComposables.CardItem(owner, enabled, onClick, modifier, composer2, changedFlags, count);
        return Unit.INSTANCE;
    }
}
