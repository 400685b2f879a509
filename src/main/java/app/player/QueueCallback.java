/*
 * Composable lambda around a single click action: kind 0 renders HomeScreens' actionButton, and
 * any other kind renders ActionLink. Both derive their flags from the stored value with bit 0 set.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import components.DoramaItemRow;
import app.ui.home.HomeScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda; {@code kind} selects which action composable is called.
 */
public final class QueueCallback implements Function2 {
    public final int kind;
    public final Function0 action;
    public final int flags;

    /**
     * The parameter order is flags, kind, action. For example, (4, 0, a) renders actionButton for
     * a with updateChangedFlags(5).
     */
    public QueueCallback(int flags, int i, Function0 i2) {
        this.kind = i;
        this.action = i2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Composer interp = (Composer) composer;
                ((Integer) changed).intValue();
                HomeScreens.Companion.actionButton(this.action, interp, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                Composer interp2 = (Composer) composer;
                ((Integer) changed).intValue();
                DoramaItemRow.ActionLink(this.action, interp2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
