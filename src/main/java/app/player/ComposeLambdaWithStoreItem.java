package app.player;

import com.melrelin.app.core.data.StoreItem;

import app.state.Composer;
import app.state.ComposerKt;

import ui.Modifier;

import functions.ComposableAction;
import functions.ComposableFunction1;
import functions.ComposableFunction2;

import controls.Toggle;

import graphics.CardStyle;

import app.ui.home.HomeScreens;

import base.Function;
import base.Unit;

/**
 * first, second and callback change type with kind. Each constructor sets kind to match the casts
 * in invoke.
 */
public final class ComposeLambdaWithStoreItem implements ComposableFunction2 {

    public final int kind;

    public final Object first;

    public final boolean selected;

    public final Modifier modifier;

    public final Object second;

    public final Function callback;

    public final int changed;

    public final int changed1;

    /**
     * Kind 1: first is the text, second is the label and callback is a ComposableAction.
     */
    public ComposeLambdaWithStoreItem(String text, Modifier modifier, boolean selected, String label, ComposableAction callback, int changed, int changed1) {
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
                // A mismatch between kind and the stored types throws ClassCastException here.
                StoreItem item = (StoreItem) this.first;
                CardStyle style = (CardStyle) this.second;
                ComposableFunction1 onClick = (ComposableFunction1) this.callback;
                Composer composer = (Composer) $composer;
                ((Number) changedValue).getClass();
                // changed | 1 sets the low bit before updateChangedFlags. changed1 is passed
                // unchanged in both branches.
                int m = ComposerKt.updateChangedFlags(this.changed | 1);
                HomeScreens.storeItemCard(item, this.selected, this.modifier, style, onClick, composer, m, this.changed1);
                break;
            default:
                String text = (String) this.first;
                String label = (String) this.second;
                ComposableAction action = (ComposableAction) this.callback;
                Composer composer2 = (Composer) $composer;
                ((Number) changedValue).intValue();
                int m2 = ComposerKt.updateChangedFlags(this.changed | 1);
                Toggle.LabeledToggle(text, this.modifier, this.selected, label, action, composer2, m2, this.changed1);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 0: first is the item, second is the card style and callback is a ComposableFunction1.
     */
    public ComposeLambdaWithStoreItem(StoreItem item, boolean selected, Modifier modifier, CardStyle style, ComposableFunction1 callback, int changed, int changed1) {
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
