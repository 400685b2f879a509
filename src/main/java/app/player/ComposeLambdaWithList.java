/*
 * Replays Toggle.OptionList with a stored list, a selected index, a selection callback, a Modifier
 * and PaddingValues. The constructor's changedRaw becomes the changed field, which invoke ORs with
 * 1 before updateChangedFlags, while changed1 is forwarded unchanged.
 */
package app.player;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.toggle.Toggle;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;

public final class ComposeLambdaWithList implements Function2 {

    public final ArrayList items;

    public final int selectedIndex;

    public final Function1 onSelect;

    public final Modifier modifier;

    public final PaddingValues option;

    public final int changed;

    public final int changed1;

    public ComposeLambdaWithList(ArrayList items, int selectedIndex, Function1 onSelect, Modifier modifier, PaddingValues option, int changedRaw, int changed1) {
        // The list is held by reference, so changes made to it after construction are visible when
        // invoke runs.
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
        int m = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Toggle.OptionList(this.items, this.selectedIndex, this.onSelect, this.modifier, this.option, composer2, m, this.changed1);
        return Unit.INSTANCE;
    }
}
