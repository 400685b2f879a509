package app.guide;

import rows.DoramaItemRow;

/**
 * Forwards the captured callbacks and controller to ChannelsContent in constructor order. The
 * flags argument is not stored.
 */
public final class ContentLambda implements i9.p_2 {
    public final ChannelsViewModel controller;
    public final i9.l_2 onAction;
    public final i9.a_2 onChange;
    public final i9.a_2 onDismiss;
    public final i9.a_2 onPlay;
    public final i9.a_2 onSelect;
    public final i9.a_2 onStop;
    public final i9.a_2 onZoom;

    public ContentLambda(i9.l_2 onAction, i9.a_2 onChange, i9.a_2 onDismiss, i9.a_2 onZoom, i9.a_2 onPlay, i9.a_2 onStop, i9.a_2 onSelect, ChannelsViewModel controller, int flags) {
        this.onAction = onAction;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onZoom = onZoom;
        this.onPlay = onPlay;
        this.onStop = onStop;
        this.onSelect = onSelect;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is only cast, and ChannelsContent always receives
        // p0.d_2.Y(1).
        DoramaItemRow.ChannelsContent(this.onAction, this.onChange, this.onDismiss, this.onZoom, this.onPlay, this.onStop, this.onSelect, this.controller, composer, p0.d_2.Y(1));
        return v8.t_2.a;
    }
}
