/*
 * Holds an action string, a Function0 and a kind, and on each invoke renders one of four
 * composables with the given Composer, picked by kind. Every branch unboxes changedArg and drops
 * it, passing a fixed mask through updateChangedFlags instead, and then returns Unit. All four
 * branches get the same two captured values.
 */
package app.guide;

import app.ui.detail.ComposeHelpersKt;
import app.ui.home.HomeScreens;
import rows.DoramaItemRow;
import widgets.Toggle;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 message;
    public final String action;

    public ActionLambda(String action, kotlin.jvm.functions.Function0 message, int flags, int kind) {
        this.kind = kind;
        this.action = action;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0, 1 and 2 have their own branches, and any other value, say 3 or -1, falls to the
        // default branch.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                DoramaItemRow.ActionText(this.action, this.message, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                HomeScreens.Companion.appTopBar(this.action, this.message, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike the other branches, ActionChip gets the fixed mask 49 instead of 1.
                Toggle.ActionChip(this.action, this.message, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The argument order is reversed here: the Function0 goes first and the action
                // string second.
                ComposeHelpersKt.ActionLabelButton(this.message, this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
