/*
 * Composable lambda that pairs a click action with a modifier and renders one of five button-like
 * composables chosen by kind. Kinds 0 to 3 each map to their own composable, and any other value
 * falls through to IconActionButton. Every branch passes the action, then the modifier, then a
 * constant 1 through updateChangedFlags, so the kind alone decides which composable appears.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.detail.ComposeHelpersKt;
import app.ui.screens.AppComposables;
import kotlin.Unit;
import components.DoramaItemRow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.ui.toggle.Toggle;

/**
 * Composable lambda; {@code kind} selects which composable gets the captured action and modifier.
 */
public final class StateCallback implements Function2 {
    public final int kind;
    public final Modifier state;
    public final Function0 action;

    /**
     * Only the action, the modifier and the fourth argument, kind, are stored.
     */
    public StateCallback(Function0 action, Modifier state, int width, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kind 4, or any value outside 0 to 3 including negatives, reaches the default
        // IconActionButton branch.
        switch (this.kind) {
            case 0:
                Composer interp = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.IconButtonBox(this.action, this.state, interp, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                Composer interp2 = (Composer) composer;
                ((Integer) changed).getClass();
                Toggle.ToggleButton(this.action, this.state, interp2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                Composer interp3 = (Composer) composer;
                ((Integer) changed).getClass();
                AppComposables.NavigationIcon(this.action, this.state, interp3, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                Composer interp4 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.TextButtonBox(this.action, this.state, interp4, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Composer interp5 = (Composer) composer;
                ((Integer) changed).getClass();
                ComposeHelpersKt.IconActionButton(this.action, this.state, interp5, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
