/*
 * Composable callback that draws AppComposables.EpisodeRow with an int, two booleans and a click
 * action captured at construction.
 */
package app.shorts;

import app.ui.screens.AppComposables;

public final class FlagContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final boolean showBadge;
    public final boolean isActive;
    public final kotlin.jvm.functions.Function0 onClick;

    public FlagContent(int i, boolean z, boolean z5, kotlin.jvm.functions.Function0 composableAction, int i5) {
        this.mode = i;
        this.showBadge = z;
        this.isActive = z5;
        this.onClick = composableAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are always updateChangedFlags(1). The caller's Integer is only
        // type-checked by the cast above.
        AppComposables.EpisodeRow(this.mode, this.showBadge, this.isActive, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
