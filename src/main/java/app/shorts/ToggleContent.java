package app.shorts;

import app.ui.screens.AppComposables;

public final class ToggleContent implements i9.p_2 {
    public final PlaybackProgress state;
    public final boolean isSelected;
    public final float elevation;
    public final i9.a_2 onClick;
    public final i9.l_2 onLongClick;
    public final i9.l_2 onDoubleClick;
    public final int changedBits;

    /**
     * Parameters map one-to-one to the fields and are forwarded in the same order.
     */
    public ToggleContent(PlaybackProgress playbackProgress, boolean z, float f, i9.a_2 composableAction, i9.l_2 composableFunction1, i9.l_2 composableFunction12, int i) {
        this.state = playbackProgress;
        this.isSelected = z;
        this.elevation = f;
        this.onClick = composableAction;
        this.onLongClick = composableFunction1;
        this.onDoubleClick = composableFunction12;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        ((Integer) obj2).intValue();
        // changedBits always gets its low bit set before p0.d_2.Y. The second invoke argument is
        // read but not used.
        AppComposables.ProgressSlider(this.state, this.isSelected, this.elevation, this.onClick, this.onLongClick, this.onDoubleClick, composer, p0.d_2.Y(this.changedBits | 1));
        return v8.t_2.a;
    }
}
