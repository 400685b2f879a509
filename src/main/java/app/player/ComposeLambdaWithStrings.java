package app.player;

import app.state.Composer;
import app.state.ComposerKt;

import ui.Modifier;

import functions.ComposableFunction2;

import app.ui.home.HomeScreens;

import base.Unit;

import layout.ContentFit;

/**
 * Holds arguments for a deferred call to posterCard.
 */
public final class ComposeLambdaWithStrings implements ComposableFunction2 {

    public final String title;

    public final String subtitle;

    public final Modifier modifier;

    public final ContentFit extra;

    public final boolean selected;

    public final String label;

    public final int changed;

    public final int changed1;

    public ComposeLambdaWithStrings(String title, String subtitle, Modifier modifier, ContentFit extra, boolean selected, String label, int changed, int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.extra = extra;
        this.selected = selected;
        this.label = label;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        // changed | 1 sets the low bit before updateChangedFlags. changed1 is passed unchanged.
        int m = ComposerKt.updateChangedFlags(changed | 1);
        HomeScreens.posterCard(this.title, this.subtitle, this.modifier, this.extra, this.selected, this.label, composer, m, this.changed1);
        return Unit.INSTANCE;
    }
}
