/*
 * Deferred call to ScreenHelpers.SpecBox. The constructor captures the modifier, the spec and two
 * ints, and each invoke hands them on with the current composer, so the same box can be re-run
 * later with the same inputs.
 */
package app.player;

import app.state.Composer;
import app.state.ComposerKt;
import base.Unit;
import components.ScreenHelpers;
import functions.ComposableFunction2;
import modifier.Modifier;
import spec.ItemSpec;

/**
 * Composable lambda that calls {@link ScreenHelpers#SpecBox} with the captured modifier and spec.
 */
public final class ComposeTaskInvoker implements ComposableFunction2 {
    public final Modifier state;
    public final ItemSpec handler;
    public final int flags;
    public final int mask;

    public ComposeTaskInvoker(Modifier state, ItemSpec handler, int flags, int mask) {
        this.state = state;
        this.handler = handler;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both arguments are cast. A composer that is not an app.state.Composer, or a changed
        // value that is not an Integer, throws ClassCastException before SpecBox runs.
        Composer interp = (Composer) composer;
        ((Integer) changed).getClass();
        // The stored flags get bit 0 set before updateChangedFlags, so flags 4 become 5. The mask
        // is passed unchanged as the last argument.
        int i = ComposerKt.updateChangedFlags(this.flags | 1);
        ScreenHelpers.SpecBox(this.state, this.handler, interp, i, this.mask);
        return Unit.INSTANCE;
    }
}
