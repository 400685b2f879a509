package app.shorts;

import app.ui.screens.AppComposables;

public final class FlagContent implements i9.p_2 {
    public final int mode;
    public final boolean showBadge;
    public final boolean isActive;
    public final i9.a_2 onClick;

    /**
     * mode is passed to EpisodeRow as data and does not select a branch.
     */
    public FlagContent(int i, boolean z, boolean z5, i9.a_2 composableAction, int i5) {
        this.mode = i;
        this.showBadge = z;
        this.isActive = z5;
        this.onClick = composableAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        ((Integer) obj2).getClass();
        // A fixed 1 goes through p0.d_2.Y, so no caller-supplied bits reach EpisodeRow.
        AppComposables.EpisodeRow(this.mode, this.showBadge, this.isActive, this.onClick, composer, p0.d_2.Y(1));
        return v8.t_2.a;
    }
}
