package app.player;

import app.state.Composer;
import app.state.ComposerKt;
import base.Unit;
import components.DoramaItemRow;
import functions.ComposableAction;
import functions.ComposableFunction2;

/**
 * Composable lambda; {@code kind} selects which action composable is called.
 */
public final class QueueCallback implements ComposableFunction2 {
    public final int kind;
    public final ComposableAction action;
    public final int flags;

    /**
     * The first parameter is the flags, i is the kind and i2 the action.
     */
    public QueueCallback(int flags, int i, ComposableAction i2) {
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
                // Bit 0 is forced on in the stored flags, e.g. 2 becomes 3.
                DoramaItemRow.ActionButton(this.action, interp, ComposerKt.updateChangedFlags(this.flags | 1));
                break;
            // Any kind other than 0 shows the link form.
            default:
                Composer interp2 = (Composer) composer;
                ((Integer) changed).intValue();
                DoramaItemRow.ActionLink(this.action, interp2, ComposerKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
