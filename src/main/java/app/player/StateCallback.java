package app.player;

import app.state.Composer;
import app.state.ComposerKt;
import app.ui.detail.ComposeHelpersKt;
import app.ui.screens.AppComposables;
import base.Unit;
import components.DoramaItemRow;
import functions.ComposableAction;
import functions.ComposableFunction2;
import modifier.Modifier;
import toggle.Toggle;

/**
 * Composable lambda; {@code kind} selects which composable gets the captured action and modifier.
 */
public final class StateCallback implements ComposableFunction2 {
    public final int kind;
    public final Modifier state;
    public final ComposableAction action;

    /**
     * width is not stored. kind alone selects the composable in invoke.
     */
    public StateCallback(ComposableAction action, Modifier state, int width, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch passes flags of 1 only. No changed flags are carried over from
        // construction.
        switch (this.kind) {
            case 0:
                Composer interp = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.IconButtonBox(this.action, this.state, interp, ComposerKt.updateChangedFlags(1));
                break;
            case 1:
                Composer interp2 = (Composer) composer;
                ((Integer) changed).getClass();
                Toggle.ToggleButton(this.action, this.state, interp2, ComposerKt.updateChangedFlags(1));
                break;
            case 2:
                Composer interp3 = (Composer) composer;
                ((Integer) changed).getClass();
                AppComposables.NavigationIcon(this.action, this.state, interp3, ComposerKt.updateChangedFlags(1));
                break;
            case 3:
                Composer interp4 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.TextButtonBox(this.action, this.state, interp4, ComposerKt.updateChangedFlags(1));
                break;
            // Kinds 4 and above, and negative kinds, all use IconActionButton.
            default:
                Composer interp5 = (Composer) composer;
                ((Integer) changed).getClass();
                ComposeHelpersKt.IconActionButton(this.action, this.state, interp5, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
