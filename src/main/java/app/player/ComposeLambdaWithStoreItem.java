/*
 * Stores the arguments of one of two composable calls and replays the chosen one with a Composer.
 * Kind 0, set by the constructor taking a StoreItem, calls HomeScreens.storeItemCard with the
 * item, a flag, a Modifier, a FocusRequester and a one-argument callback. Kind 1, set by the
 * constructor taking two strings, calls Toggle.LabeledToggle with a text, a Modifier, a flag, a
 * label and a no-argument callback. first, second and callback are untyped and cast back for each
 * kind, and both branches OR 1 into changed for the first mask and pass changed1 as captured.
 */
package app.player;

import com.melrelin.app.core.data.StoreItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.toggle.Toggle;

import androidx.compose.ui.focus.FocusRequester;

import app.ui.home.HomeScreens;

import kotlin.Function;
import kotlin.Unit;

public final class ComposeLambdaWithStoreItem implements Function2 {

    public final int kind;

    public final Object first;

    public final boolean selected;

    public final Modifier modifier;

    public final Object second;

    public final Function callback;

    public final int changed;

    public final int changed1;

    /**
     * Kind 1: first is the text, second is the label and callback is a Function0.
     */
    public ComposeLambdaWithStoreItem(String text, Modifier modifier, boolean selected, String label, Function0 callback, int changed, int changed1) {
        this.kind = 1;
        this.first = text;
        this.modifier = modifier;
        this.selected = selected;
        this.second = label;
        this.callback = callback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        switch (this.kind) {
            case 0:
                StoreItem item = (StoreItem) this.first;
                // In kind 0, second holds a FocusRequester, which is passed to storeItemCard after
                // the Modifier.
                FocusRequester style = (FocusRequester) this.second;
                Function1 onClick = (Function1) this.callback;
                Composer composer = (Composer) $composer;
                ((Number) changedValue).getClass();
                int m = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeScreens.storeItemCard(item, this.selected, this.modifier, style, onClick, composer, m, this.changed1);
                break;
            default:
                String text = (String) this.first;
                String label = (String) this.second;
                Function0 action = (Function0) this.callback;
                Composer composer2 = (Composer) $composer;
                ((Number) changedValue).intValue();
                int m2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Argument order differs from kind 0: text, Modifier, flag, then label and action.
                Toggle.LabeledToggle(text, this.modifier, this.selected, label, action, composer2, m2, this.changed1);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 0: first is the item, second is the card style and callback is a Function1.
     */
    public ComposeLambdaWithStoreItem(StoreItem item, boolean selected, Modifier modifier, FocusRequester style, Function1 callback, int changed, int changed1) {
        this.kind = 0;
        this.first = item;
        this.selected = selected;
        this.modifier = modifier;
        this.second = style;
        this.callback = callback;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
