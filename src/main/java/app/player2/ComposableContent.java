/*
 * Composable lambda that renders a title with two callbacks. Kind 0 draws
 * DoramaItemRow.ActionButtonsRow, and any other kind draws AppComposables.ActionBar with the same
 * three arguments. The changed mask is rebuilt from the stored flags, not taken from the caller's
 * argument.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.components.DoramaItemRow;
import app.ui.screens.AppComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    public final int kind;
    public final String title;
    public final Function0 first;
    public final Function0 second;
    /**
     * These are raw change bits from construction time; invoke sets bit 0 on them before passing
     * them to updateChangedFlags.
     */
    public final int flags;

    public ComposableContent(String title, Function0 first, Function0 second, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (kind) {
            case 0:
                {
                    // Bit 0 is set before the mask is derived, so stored flags of 6 go in as 7.
                    // The default branch below does the same.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    DoramaItemRow.ActionButtonsRow(this.title, this.first, this.second, composer, changed);
                    break;
                }
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // ActionBar takes the title and both callbacks in the same order as
                    // ActionButtonsRow, which lets the two branches share the captured fields.
                    AppComposables.ActionBar(this.title, this.first, this.second, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
