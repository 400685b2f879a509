/*
 * Composable lambda for a labelled, clickable row that can be enabled or disabled; the constructor
 * used fixes kind and what holder contains. Kind 0 draws DoramaItemRow.MenuOption with a
 * FocusRequester. Kind 1 draws DoramaItemRow.SettingRow with a second string. Kind 2 draws
 * ComposeHelpersKt.HighlightedLabel with an ImageVector. Every branch forwards the same label,
 * enabled flag and click handler.
 */
package app.player2;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.components.DoramaItemRow;
import app.ui.detail.ComposeHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MediaComposable implements Function2 {
    public final int kind;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    /**
     * Holds a FocusRequester, a String or an ImageVector. Its real type must match kind, or the
     * cast in invoke throws ClassCastException.
     */
    public final Object holder;

    /**
     * The String-holder constructor selects kind 1. Here holder comes before enabled, unlike in
     * the FocusRequester constructor.
     */
    public MediaComposable(String label, String holder, boolean enabled, Function0 onClick, int flags) {
        this.kind = 1;
        this.label = label;
        this.holder = holder;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                {
                    FocusRequester modifier = (FocusRequester) this.holder;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    // Bit 0 is set before the mask is derived, the same in all three branches;
                    // stored flags of 0 go in as 1.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    DoramaItemRow.MenuOption(this.label, this.enabled, modifier, this.onClick, composer, changed);
                    break;
                }
            case 1:
                {
                    String holder = (String) this.holder;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Label and holder are both strings, so only their order in this call keeps
                    // them apart.
                    DoramaItemRow.SettingRow(this.label, holder, this.enabled, this.onClick, composer, changed);
                    break;
                }
            default:
                {
                    ImageVector holder = (ImageVector) this.holder;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // HighlightedLabel takes the icon before the label, the reverse of the order
                    // used in the other two branches.
                    ComposeHelpersKt.HighlightedLabel(holder, this.label, this.enabled, this.onClick, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The FocusRequester constructor selects kind 0.
     */
    public MediaComposable(String label, boolean enabled, FocusRequester holder, Function0 onClick, int flags) {
        this.kind = 0;
        this.label = label;
        this.enabled = enabled;
        this.holder = holder;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * The ImageVector-first constructor selects kind 2. The three constructors differ in parameter
     * types, so the overloads never clash.
     */
    public MediaComposable(ImageVector holder, String label, boolean enabled, Function0 onClick, int flags) {
        this.kind = 2;
        this.holder = holder;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }
}
