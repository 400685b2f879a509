package app.player;

import java.util.ArrayList;

import app.state.Composer;
import app.state.ComposerKt;

import ui.Modifier;

import functions.ComposableFunction1;
import functions.ComposableFunction2;

import controls.Toggle;

import spacing.ListPadding;

import base.Unit;

/**
 * Holds arguments for a deferred call to OptionList.
 */
public final class ComposeLambdaWithList implements ComposableFunction2 {

    public final ArrayList items;

    public final int selectedIndex;

    public final ComposableFunction1 onSelect;

    public final Modifier modifier;

    public final ListPadding option;

    public final int changed;

    public final int changed1;

    public ComposeLambdaWithList(ArrayList items, int selectedIndex, ComposableFunction1 onSelect, Modifier modifier, ListPadding option, int changedRaw, int changed1) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.option = option;
        this.changed = changedRaw;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        Composer composer2 = (Composer) composer;
        ((Number) changedValue).intValue();
        // Only the first flags word is updated. The discarded intValue fails fast if the argument
        // is not a Number.
        int m = ComposerKt.updateChangedFlags(this.changed | 1);
        Toggle.OptionList(this.items, this.selectedIndex, this.onSelect, this.modifier, this.option, composer2, m, this.changed1);
        return Unit.INSTANCE;
    }
}
