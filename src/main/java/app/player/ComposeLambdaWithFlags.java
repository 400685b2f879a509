package app.player;

import app.state.Composer;
import app.state.ComposerKt;

import functions.ComposableAction;
import functions.ComposableFunction2;

import controls.Toggle;

import base.Unit;

/**
 * Holds arguments for a deferred call to CategoryItem.
 */
public final class ComposeLambdaWithFlags implements ComposableFunction2 {

    public final SidebarCategory category;

    public final boolean expanded;

    public final boolean selected;

    public final ComposableAction action;

    /**
     * The trailing int is not stored. invoke builds its flags from the constant 1.
     */
    public ComposeLambdaWithFlags(SidebarCategory category, boolean expanded, boolean selected, ComposableAction action, int unused) {
        this.category = category;
        this.expanded = expanded;
        this.selected = selected;
        this.action = action;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        int m = ComposerKt.updateChangedFlags(1);
        Toggle.CategoryItem(this.category, this.expanded, this.selected, this.action, composer, m);
        return Unit.INSTANCE;
    }
}
