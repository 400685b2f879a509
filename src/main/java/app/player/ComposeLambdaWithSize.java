package app.player;

import app.state.Composer;
import app.state.ComposerKt;

import ui.Modifier;

import functions.ComposableFunction2;

import app.ui.detail.ComposeHelpersKt;

import base.Unit;

/**
 * Holds arguments for a deferred call to progressBar.
 */
public final class ComposeLambdaWithSize implements ComposableFunction2 {

    public final Modifier modifier;

    public final float size;

    public final int changed;

    public ComposeLambdaWithSize(Modifier modifier, float size, int changed) {
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        // Sets the low bit of changed before updateChangedFlags.
        int m = ComposerKt.updateChangedFlags(changed | 1);
        ComposeHelpersKt.progressBar(this.modifier, this.size, composer, m);
        return Unit.INSTANCE;
    }
}
