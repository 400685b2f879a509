/*
 * Composable lambda that renders PlaceholderBox with the captured modifier. Both branches of the
 * kind switch make the same call, so kind does not change the output. The flags are the stored
 * index with bit 0 set, run through updateChangedFlags.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import components.DoramaItemRow;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Composable lambda that calls {@link DoramaItemRow#PlaceholderBox} with the captured modifier.
 */
public final class QualityCallback implements Function2 {
    public final int index;
    public final int kind;
    public final Modifier state;

    /**
     * The second parameter becomes index and the third becomes kind.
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
                // An index of 4 is passed as 5 into updateChangedFlags.
                DoramaItemRow.PlaceholderBox(this.state, interp, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                break;
            default:
                Composer interp2 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.PlaceholderBox(this.state, interp2, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
