/*
 * Replays one of three composables that take a string, a no-argument action and a Modifier, chosen
 * by the kind the caller supplies: 0 calls AppComposables.LabeledButton, 1 calls
 * ScreenHelpers.ActionButton, and any other value calls ComposeHelpersKt.showBackHeader. The first
 * two use a fixed mask of 1 from updateChangedFlags, while showBackHeader gets a fixed mask of
 * 385.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.helpers.ScreenHelpers;

import app.ui.screens.AppComposables;

import app.ui.detail.ComposeHelpersKt;

import kotlin.Unit;

public final class ComposeLambdaWithStringTarget implements Function2 {

    public final int kind;

    public final String text;

    public final Function0 action;

    public final Modifier modifier;

    public ComposeLambdaWithStringTarget(String text, Function0 action, Modifier modifier, int changed, int kind) {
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
        switch (kind) {
            case 0:
                int m = RecomposeScopeImplKt.updateChangedFlags(1);
                AppComposables.LabeledButton(this.text, this.action, this.modifier, composer, m);
                break;
            case 1:
                int m2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenHelpers.ActionButton(this.text, this.action, this.modifier, composer, m2);
                break;
            default:
                // Only this branch uses 385 rather than 1, so merging it with the others would
                // change what showBackHeader receives.
                int m3 = RecomposeScopeImplKt.updateChangedFlags(385);
                ComposeHelpersKt.showBackHeader(this.text, this.action, this.modifier, composer, m3);
                break;
        }
        return Unit.INSTANCE;
    }
}
