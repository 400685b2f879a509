/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. The kind field, fixed by whichever constructor ran, selects the branch: kind 0 renders
 * Toggle.SelectionList from a list, an int, a flag, an action, a selection callback and a
 * Modifier, and kind 1 renders DoramaItemRow.IconTextItem from an icon, two strings, a flag and an
 * action. The untyped first, second and third fields hold different types for each kind, so each
 * branch casts them back. invoke always returns Unit.INSTANCE.
 */
package app.player;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.toggle.Toggle;

import rows.DoramaItemRow;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

public final class ComposeLambdaWithArrayList implements Function2 {

    public final int kind;

    public final Object first;

    public final int flags;

    public final boolean selected;

    public final Function0 action;

    public final Object second;

    public final Object third;

    /**
     * Kind 1 constructor: the changed argument is kept in flags and later ORed with 1 to form the
     * mask.
     */
    public ComposeLambdaWithArrayList(ImageVector state, String text, String label, boolean selected, Function0 action, int changed) {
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
                // These casts rely on the kind 0 constructor having filled the fields; a
                // mismatched kind would throw ClassCastException.
                ArrayList list = (ArrayList) this.first;
                Function1 onSelect = (Function1) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) $composer;
                ((Number) changedValue).getClass();
                // Kind 0 uses a fixed mask of 1 and hands flags to SelectionList as an ordinary
                // second argument.
                int m = RecomposeScopeImplKt.updateChangedFlags(1);
                Toggle.SelectionList(list, this.flags, this.selected, this.action, onSelect, modifier, composer, m);
                break;
            default:
                ImageVector icon = (ImageVector) this.first;
                String text = (String) this.second;
                String label = (String) this.third;
                Composer composer2 = (Composer) $composer;
                ((Number) changedValue).getClass();
                int m2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DoramaItemRow.IconTextItem(icon, text, label, this.selected, this.action, composer2, m2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 0 constructor: flags here holds the value SelectionList receives as its second
     * argument, not a change mask.
     */
    public ComposeLambdaWithArrayList(ArrayList items, int flags, boolean selected, Function0 action, Function1 onSelect, Modifier modifier, int changed) {
        this.kind = 0;
        this.first = items;
        this.flags = flags;
        this.selected = selected;
        this.action = action;
        this.second = onSelect;
        this.third = modifier;
    }
}
