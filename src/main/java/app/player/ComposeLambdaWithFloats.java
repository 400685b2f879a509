package app.player;

import app.state.Composer;
import app.state.ComposerKt;

import ui.Modifier;

import functions.ComposableAction;
import functions.ComposableFunction2;

import app.ui.screens.AppComposables;

import icons.StateHolder;

import base.Unit;

/**
 * Holds all eight arguments for a deferred call to ImageButton.
 */
public final class ComposeLambdaWithFloats implements ComposableFunction2 {

    public final StateHolder state;

    public final String text;

    public final ComposableAction action;

    public final Modifier modifier;

    public final float width;

    public final float height;

    public final long timeout;

    public final float alpha;

    public final int changed;

    public final int changed1;

    public ComposeLambdaWithFloats(StateHolder state, String text, ComposableAction action, Modifier modifier, float width, float height, long timeout, float alpha, int changed, int changed1) {
        this.state = state;
        this.text = text;
        this.action = action;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.timeout = timeout;
        this.alpha = alpha;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        // Only changed goes through changed | 1 and updateChangedFlags. changed1 is passed
        // unchanged as the second flags word.
        int m = ComposerKt.updateChangedFlags(changed | 1);
        AppComposables.ImageButton(this.state, this.text, this.action, this.modifier, this.width, this.height, this.timeout, this.alpha, composer, m, this.changed1);
        return Unit.INSTANCE;
    }
}
