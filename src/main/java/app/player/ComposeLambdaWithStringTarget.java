package app.player;

import app.state.Composer;
import app.state.ComposerKt;

import ui.Modifier;

import functions.ComposableAction;
import functions.ComposableFunction2;

import rows.ScreenHelpers;

import app.ui.screens.AppComposables;

import app.ui.detail.ComposeHelpersKt;

import base.Unit;

/**
 * Passes the same text, action and modifier to one of three composables, picked by kind.
 */
public final class ComposeLambdaWithStringTarget implements ComposableFunction2 {

    public final int kind;

    public final String text;

    public final ComposableAction action;

    public final Modifier modifier;

    public ComposeLambdaWithStringTarget(String text, ComposableAction action, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        // Kind 0 and 1 pick specific calls. Any other value falls through to showBackHeader.
        switch (kind) {
            case 0:
                // Flags come from fixed constants. The constructor's changed argument is not
                // stored.
                int m = ComposerKt.updateChangedFlags(1);
                AppComposables.LabeledButton(this.text, this.action, this.modifier, composer, m);
                break;
            case 1:
                int m2 = ComposerKt.updateChangedFlags(1);
                ScreenHelpers.ActionButton(this.text, this.action, this.modifier, composer, m2);
                break;
            default:
                // This branch uses the constant 385 where the others use 1.
                int m3 = ComposerKt.updateChangedFlags(385);
                ComposeHelpersKt.showBackHeader(this.text, this.action, this.modifier, composer, m3);
                break;
        }
        return Unit.INSTANCE;
    }
}
