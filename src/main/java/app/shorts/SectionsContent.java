package app.shorts;

import app.ui.screens.AppComposables;

public final class SectionsContent implements i9.p_2 {
    public final ActiveState viewModel;
    public final PlaybackProgress state;
    public final i9.a_2 onOpen;
    public final i9.a_2 onClose;
    public final i9.a_2 onSave;
    public final i9.a_2 onDelete;
    public final i9.a_2 onShare;
    public final i9.a_2 onRetry;
    public final i9.l_2 onSelect;
    public final i9.l_2 onChange;

    /**
     * Holds the inputs of AppComposables.PlayerContent. invoke forwards them in constructor order.
     */
    public SectionsContent(ActiveState activeState, PlaybackProgress playbackProgress, i9.a_2 composableAction, i9.a_2 composableAction2, i9.a_2 composableAction3, i9.a_2 composableAction4, i9.a_2 composableAction5, i9.a_2 composableAction6, i9.l_2 composableFunction1, i9.l_2 composableFunction12, int i) {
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
        p0.p_2 composer = (p0.p_2) obj;
        ((Integer) obj2).getClass();
        // A fixed 1 goes through p0.d_2.Y on every call. The second argument is only cast.
        AppComposables.PlayerContent(this.viewModel, this.state, this.onOpen, this.onClose, this.onSave, this.onDelete, this.onShare, this.onRetry, this.onSelect, this.onChange, composer, p0.d_2.Y(1));
        return v8.t_2.a;
    }
}
