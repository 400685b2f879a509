/*
 * Composable body for two components, chosen by the constructor used: mode 0 renders
 * SelectableChip with a String label, and mode 1 renders DelayedAction with a FocusRequester. Both
 * pass enabled, onAction and flags derived from the stored changedFlags.
 */
package app.screens;

public final class TextFieldActionHandler implements kotlin.jvm.functions.Function2 {

    /**
     * Holds the String label in mode 0 and the FocusRequester in mode 1; invoke casts it back
     * according to mode.
     */
    public final Object label;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onAction;
    public final int changedFlags;
    public final int mode;

    public TextFieldActionHandler(String str, boolean z, kotlin.jvm.functions.Function0 composableAction, int i) {
        this.mode = 0;
        this.label = str;
        this.enabled = z;
        this.onAction = composableAction;
        this.changedFlags = i;
    }

    public TextFieldActionHandler(boolean z, androidx.compose.ui.focus.FocusRequester modifier, kotlin.jvm.functions.Function0 composableAction, int i) {
        this.mode = 1;
        this.enabled = z;
        this.label = modifier;
        this.onAction = composableAction;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                String label = (String) this.label;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit is set before updateChangedFlags, so stored flags 4 become 5 and
                // flags 5 stay 5.
                int i = changedFlags | 1;
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i);
                app.ui.detail.ComposeHelpersKt.SelectableChip(label, enabled, onAction, composer, i2);
                break;
            }
            default: {
                androidx.compose.ui.focus.FocusRequester modifier = (androidx.compose.ui.focus.FocusRequester) this.label;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int i = changedFlags | 1;
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i);
                // Unlike SelectableChip, DelayedAction takes the FocusRequester after enabled and
                // onAction.
                app.ui.detail2.DelayedActionKt.DelayedAction(enabled, onAction, modifier, composer, i2);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
