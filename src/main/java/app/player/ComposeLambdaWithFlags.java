/*
 * Replays Toggle.CategoryItem with a stored sidebar category, two flags and an action, using a
 * fixed mask of 1 from updateChangedFlags; the first invoke argument must be a Composer and the
 * second a Number.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.toggle.Toggle;

import kotlin.Unit;

public final class ComposeLambdaWithFlags implements Function2 {

    public final SidebarCategory category;

    public final boolean expanded;

    public final boolean selected;

    public final Function0 action;

    /**
     * Holds references only; the category and the action are neither copied nor checked for null.
     */
    public ComposeLambdaWithFlags(SidebarCategory category, boolean expanded, boolean selected, Function0 action, int unused) {
        this.category = category;
        this.expanded = expanded;
        this.selected = selected;
        this.action = action;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        int m = RecomposeScopeImplKt.updateChangedFlags(1);
        Toggle.CategoryItem(this.category, this.expanded, this.selected, this.action, composer, m);
        return Unit.INSTANCE;
    }
}
