package app.player;

import java.util.ArrayList;

import app.state.Composer;
import app.state.ComposerKt;

import ui.Modifier;

import functions.ComposableAction;
import functions.ComposableFunction1;
import functions.ComposableFunction2;

import controls.Toggle;

import rows.DoramaItemRow;

import icons.StateHolder;

import base.Unit;

/**
 * first, second and third change type with kind. flags means a different thing in each kind.
 */
public final class ComposeLambdaWithArrayList implements ComposableFunction2 {

    public final int kind;

    public final Object first;

    public final int flags;

    public final boolean selected;

    public final ComposableAction action;

    public final Object second;

    public final Object third;

    /**
     * Kind 1: flags holds the changed value, which becomes the composer flags in invoke.
     */
    public ComposeLambdaWithArrayList(StateHolder state, String text, String label, boolean selected, ComposableAction action, int changed) {
        this.kind = 1;
        this.first = state;
        this.second = text;
        this.third = label;
        this.selected = selected;
        this.action = action;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        switch (this.kind) {
            case 0:
                ArrayList list = (ArrayList) this.first;
                ComposableFunction1 onSelect = (ComposableFunction1) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) $composer;
                ((Number) changedValue).getClass();
                // In kind 0, flags is passed to SelectionList as an argument. The composer flags
                // come from the constant 1.
                int m = ComposerKt.updateChangedFlags(1);
                Toggle.SelectionList(list, this.flags, this.selected, this.action, onSelect, modifier, composer, m);
                break;
            default:
                StateHolder icon = (StateHolder) this.first;
                String text = (String) this.second;
                String label = (String) this.third;
                Composer composer2 = (Composer) $composer;
                ((Number) changedValue).getClass();
                // Sets the low bit of flags before updateChangedFlags.
                int m2 = ComposerKt.updateChangedFlags(this.flags | 1);
                DoramaItemRow.IconTextItem(icon, text, label, this.selected, this.action, composer2, m2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 0: flags is a call argument, and the trailing changed is not stored.
     */
    public ComposeLambdaWithArrayList(ArrayList items, int flags, boolean selected, ComposableAction action, ComposableFunction1 onSelect, Modifier modifier, int changed) {
        this.kind = 0;
        this.first = items;
        this.flags = flags;
        this.selected = selected;
        this.action = action;
        this.second = onSelect;
        this.third = modifier;
    }
}
