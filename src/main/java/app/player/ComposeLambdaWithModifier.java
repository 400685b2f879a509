package app.player;

import app.state.Composer;
import app.state.ComposerKt;

import ui.Modifier;

import functions.ComposableFunction2;

import rows.DoramaItemRow;

import base.Unit;

import lambdas.ComposableLambda;

/**
 * Holds arguments for a deferred call to DoramaItemRow.ContentContainer. The call runs when the
 * composer invokes this function.
 */
public final class ComposeLambdaWithModifier implements ComposableFunction2 {

    public final int kind;

    public final Modifier modifier;

    public final ComposableLambda content;

    public final int changed;

    public ComposeLambdaWithModifier(Modifier modifier, ComposableLambda content, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        // Both branches make the same call, so kind has no effect. The discarded intValue only
        // fails fast if the argument is not a Number.
        switch (kind) {
            case 0:
                // Sets the low bit of the stored changed flags before updateChangedFlags.
                int m = ComposerKt.updateChangedFlags(changed | 1);
                DoramaItemRow.ContentContainer(this.modifier, this.content, composer, m);
                break;
            default:
                int m2 = ComposerKt.updateChangedFlags(changed | 1);
                DoramaItemRow.ContentContainer(this.modifier, this.content, composer, m2);
                break;
        }
        return Unit.INSTANCE;
    }
}
