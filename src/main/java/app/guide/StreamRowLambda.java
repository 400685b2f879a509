/*
 * Stores the eleven arguments for GuideComposables2Kt.GuideRow and replays them with the given
 * Composer on each invoke, returning Unit.
 */
package app.guide;

import com.melrelin.app.core.data.LiveStream;

public final class StreamRowLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final EpgState $epgState;
    public final LiveStream $group;
    public final long $group_index;
    public final boolean $isFavorite;
    /**
     * $onTogglePin is a boolean, not a callback, and it sits between the group index and id.
     */
    public final boolean $onTogglePin;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final kotlin.jvm.functions.Function0 $onLongClick;
    public final kotlin.jvm.functions.Function0 $onViewHidden;
    public final kotlin.jvm.functions.Function0 $onToggleFav;
    public final int id;

    /**
     * GuideRow receives the arguments in constructor order, which puts $onViewHidden before
     * $onLongClick. The fields are declared in a different order, and that order does not matter.
     */
    public StreamRowLambda(LiveStream liveStream, EpgState epgState, boolean isFavorite, long groupIndex, boolean onTogglePin, int id, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onViewHidden, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onToggleFav, int changed) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The caller's changed mask is passed with its low bit set, so 0 becomes 1 and 8 becomes
        // 9. changedArg is unboxed but not used.
        GuideComposables2Kt.GuideRow(this.$group, this.$epgState, this.$isFavorite, this.$group_index, this.$onTogglePin, this.id, this.$onClick, this.$onViewHidden, this.$onLongClick, this.$onToggleFav, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
