package app.guide;

import com.melrelin.app.core.data.LiveStream;

/**
 * epgState holds the LiveStream, width the EpgState, onClick the long time, startX the b1.q_2 and
 * viewModel the changed bits.
 */
public final class StreamRowLambdaW implements i9.p_2 {
    public final LiveStream epgState;
    public final long onClick;
    public final i9.a_2 onLongClick;
    public final i9.a_2 onTimeShift;
    public final i9.a_2 onDismiss;
    public final b1.q_2 startX;
    public final int viewModel;
    public final EpgState width;

    public StreamRowLambdaW(LiveStream liveStream, EpgState epgState, long time, i9.a_2 onLongClick, i9.a_2 onTimeShift, i9.a_2 onDismiss, b1.q_2 modifier, int changed) {
        this.epgState = liveStream;
        this.width = epgState;
        this.onClick = time;
        this.onLongClick = onLongClick;
        this.onTimeShift = onTimeShift;
        this.onDismiss = onDismiss;
        this.startX = modifier;
        this.viewModel = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // viewModel is ORed with 1 before the call, and the incoming changed value is discarded.
        GuideComposables2.ChannelTile(this.epgState, this.width, this.onClick, this.onLongClick, this.onTimeShift, this.onDismiss, this.startX, composer, p0.d_2.Y(this.viewModel | 1));
        return v8.t_2.a;
    }
}
