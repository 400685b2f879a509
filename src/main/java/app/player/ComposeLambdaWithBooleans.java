package app.player;

import app.state.Composer;
import app.state.ComposerKt;

import functions.ComposableFunction2;

import rows.ScreenHelpers;

import base.Unit;

public final class ComposeLambdaWithBooleans implements ComposableFunction2 {

    public final boolean enabled;

    public final boolean visible;

    /**
     * The changed argument is not stored.
     */
    public ComposeLambdaWithBooleans(int changed, boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        // Flags come from the constant 49, whatever value was passed at construction.
        int m = ComposerKt.updateChangedFlags(49);
        ScreenHelpers.formatBadge(this.enabled, this.visible, composer, m);
        return Unit.INSTANCE;
    }
}
