package app.shorts;

import app.ui.screens.AppComposables;

public final class ActionRowContent implements i9.p_2 {
    public final int mode;
    public final ActiveState viewModel;
    public final i9.l_2 onAction;
    public final i9.a_2 onRetry;

    /**
     * mode comes from the last argument. It chooses the section that invoke renders.
     */
    public ActionRowContent(ActiveState activeState, i9.l_2 composableFunction1, i9.a_2 composableAction, int i, int i5) {
        this.mode = i5;
        this.viewModel = activeState;
        this.onAction = composableFunction1;
        this.onRetry = composableAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        p0.p_2 composer = (p0.p_2) obj;
        ((Integer) obj2).getClass();
        // Mode 0 renders AudioSection and mode 1 EpisodesSection. Any other value falls through to
        // SubtitlesSection.
        switch (i) {
            case 0:
                // Every branch passes the same fixed 385 through p0.d_2.Y, independent of the
                // caller.
                AppComposables.AudioSection(this.viewModel, this.onAction, this.onRetry, composer, p0.d_2.Y(385));
                return v8.t_2.a;
            case 1:
                AppComposables.EpisodesSection(this.viewModel, this.onAction, this.onRetry, composer, p0.d_2.Y(385));
                return v8.t_2.a;
            default:
                AppComposables.SubtitlesSection(this.viewModel, this.onAction, this.onRetry, composer, p0.d_2.Y(385));
                return v8.t_2.a;
        }
    }
}
