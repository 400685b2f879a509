package app.guide;

import com.melrelin.app.core.data.LiveStream;

/**
 * width$delegate holds the LiveStream, width$inlined the EpgState, group the b1.q_2, and viewModel
 * a boolean. The flags argument is not stored.
 */
public final class StreamClickLambda implements i9.p_2 {
    public final b1.q_2 group;
    public final long index;
    public final i9.a_2 onClick;
    public final boolean viewModel;
    public final LiveStream width$delegate;
    public final EpgState width$inlined;

    public StreamClickLambda(LiveStream liveStream, EpgState epgState, long index, boolean viewModel, b1.q_2 modifier, i9.a_2 onClick, int flags) {
        this.width$delegate = liveStream;
        this.width$inlined = epgState;
        this.index = index;
        this.viewModel = viewModel;
        this.group = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // NowPlayingCard always receives Y(1), whatever changed value arrives.
        GuideComposables2.NowPlayingCard(this.width$delegate, this.width$inlined, this.index, this.viewModel, this.group, this.onClick, composer, p0.d_2.Y(1));
        return v8.t_2.a;
    }
}
