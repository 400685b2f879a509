/*
 * Composable callback that draws AppComposables.INSTANCE.PlayerContent from an ActiveState, a
 * PlaybackProgress, six actions and two one-argument callbacks stored at construction. Each call
 * forwards all ten values in their declared order, then the composer, the fixed
 * updateChangedFlags(1) and 0.
 */
package app.shorts;

import app.ui.screens.AppComposables;
import app.player2.PlaybackProgress;

public final class SectionsContent implements kotlin.jvm.functions.Function2 {
    public final ActiveState viewModel;
    public final PlaybackProgress state;
    /**
     * The six Function0 callbacks come in this order: onOpen, onClose, onSave, onDelete, onShare
     * and onRetry, followed by onSelect and onChange. The constructor and PlayerContent use this
     * same order, and swapping two values of the same type would still compile.
     */
    public final kotlin.jvm.functions.Function0 onOpen;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function0 onSave;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function0 onShare;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onChange;

    public SectionsContent(ActiveState activeState, PlaybackProgress playbackProgress, kotlin.jvm.functions.Function0 composableAction, kotlin.jvm.functions.Function0 composableAction2, kotlin.jvm.functions.Function0 composableAction3, kotlin.jvm.functions.Function0 composableAction4, kotlin.jvm.functions.Function0 composableAction5, kotlin.jvm.functions.Function0 composableAction6, kotlin.jvm.functions.Function1 composableFunction1, kotlin.jvm.functions.Function1 composableFunction12, int i) {
        this.viewModel = activeState;
        this.state = playbackProgress;
        this.onOpen = composableAction;
        this.onClose = composableAction2;
        this.onSave = composableAction3;
        this.onDelete = composableAction4;
        this.onShare = composableAction5;
        this.onRetry = composableAction6;
        this.onSelect = composableFunction1;
        this.onChange = composableFunction12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer passed to invoke is only cast, so the flags passed on never reflect the
        // caller's value.
        AppComposables.INSTANCE.PlayerContent(this.viewModel, this.state, this.onOpen, this.onClose, this.onSave, this.onDelete, this.onShare, this.onRetry, this.onSelect, this.onChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
