package app.guide;

import com.melrelin.app.core.data.LiveStream;

/**
 * Forwards the stream, the category int, both callbacks and the b1.q_2 held in $selection to
 * ChannelCard in constructor order.
 */
public final class StreamSelectLambda implements i9.p_2 {
    public final int changed;
    public final int $category;
    public final LiveStream $group;
    public final i9.a_2 $onClick;
    public final i9.a_2 $onLongClick;
    public final b1.q_2 $selection;

    public StreamSelectLambda(LiveStream liveStream, int category, i9.a_2 onClick, i9.a_2 onLongClick, b1.q_2 modifier, int changed) {
        this.$group = liveStream;
        this.$category = category;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$selection = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed value is ORed with 1, and the incoming one is discarded.
        GuideComposables2.ChannelCard(this.$group, this.$category, this.$onClick, this.$onLongClick, this.$selection, composer, p0.d_2.Y(this.changed | 1));
        return v8.t_2.a;
    }
}
