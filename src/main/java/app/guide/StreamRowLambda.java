package app.guide;

import com.melrelin.app.core.data.LiveStream;

/**
 * Forwards every captured value to ChannelRow in constructor order. The four i9.a_2 callbacks keep
 * the order onClick, onViewHidden, onLongClick, onToggleFav, and $onTogglePin holds a boolean.
 */
public final class StreamRowLambda implements i9.p_2 {
    public final int changed;
    public final EpgState $epgState;
    public final LiveStream $group;
    public final long $group_index;
    public final boolean $isFavorite;
    public final boolean $onTogglePin;
    public final i9.a_2 $onClick;
    public final i9.a_2 $onLongClick;
    public final i9.a_2 $onViewHidden;
    public final i9.a_2 $onToggleFav;
    public final int id;

    public StreamRowLambda(LiveStream liveStream, EpgState epgState, boolean isFavorite, long groupIndex, boolean onTogglePin, int id, i9.a_2 onClick, i9.a_2 onViewHidden, i9.a_2 onLongClick, i9.a_2 onToggleFav, int changed) {
        this.$group = liveStream;
        this.$epgState = epgState;
        this.$isFavorite = isFavorite;
        this.$group_index = groupIndex;
        this.$onTogglePin = onTogglePin;
        this.id = id;
        this.$onClick = onClick;
        this.$onViewHidden = onViewHidden;
        this.$onLongClick = onLongClick;
        this.$onToggleFav = onToggleFav;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed value is ORed with 1, while the incoming one is discarded.
        GuideComposables2.ChannelRow(this.$group, this.$epgState, this.$isFavorite, this.$group_index, this.$onTogglePin, this.id, this.$onClick, this.$onViewHidden, this.$onLongClick, this.$onToggleFav, composer, p0.d_2.Y(this.changed | 1));
        return v8.t_2.a;
    }
}
