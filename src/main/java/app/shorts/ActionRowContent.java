/*
 * Composable callback that draws one of three sections for an ActiveState and forwards the stored
 * viewModel and onAction to it. Which section it draws is fixed when the instance is built, so a
 * new instance is needed to switch sections.
 */
package app.shorts;

import app.ui.screens.AppComposables;

public final class ActionRowContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final ActiveState viewModel;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function0 onRetry;

    public ActionRowContent(ActiveState activeState, kotlin.jvm.functions.Function1 composableFunction1, kotlin.jvm.functions.Function0 composableAction, int i, int i5) {
        this.mode = i5;
        this.viewModel = activeState;
        this.onAction = composableFunction1;
        this.onRetry = composableAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // mode 0 draws AudioSection and mode 1 draws EpisodesSection. Any other value, including a
        // negative one, falls through to SubtitlesSection, so a new section needs its own case
        // before default.
        switch (i) {
            case 0:
                AppComposables.INSTANCE.AudioSection(this.viewModel, this.onAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return kotlin.Unit.INSTANCE;
            case 1:
                AppComposables.INSTANCE.EpisodesSection(this.viewModel, this.onAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return kotlin.Unit.INSTANCE;
            default:
                AppComposables.INSTANCE.SubtitlesSection(this.viewModel, this.onAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return kotlin.Unit.INSTANCE;
        }
    }
}
