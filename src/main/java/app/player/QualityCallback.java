package app.player;

import app.state.Composer;
import app.state.ComposerKt;
import base.Unit;
import components.DoramaItemRow;
import functions.ComposableFunction2;
import modifier.Modifier;

/**
 * Composable lambda that calls {@link DoramaItemRow#PlaceholderBox} with the captured modifier.
 */
public final class QualityCallback implements ComposableFunction2 {
    public final int index;
    public final int kind;
    public final Modifier state;

    /**
     * i is the flags and i2 the kind. Both kinds render the same placeholder.
     */
    public QualityCallback(Modifier state, int i, int i2) {
        this.kind = i2;
        this.state = state;
        this.index = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Composer interp = (Composer) composer;
                ((Integer) changed).getClass();
                // Bit 0 is forced on in the stored flags, e.g. index 4 gives 5.
                DoramaItemRow.PlaceholderBox(this.state, interp, ComposerKt.updateChangedFlags(this.index | 1));
                break;
            default:
                Composer interp2 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.PlaceholderBox(this.state, interp2, ComposerKt.updateChangedFlags(this.index | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
