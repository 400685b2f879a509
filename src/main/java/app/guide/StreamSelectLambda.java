/*
 * Captures a LiveStream, an int category, two callbacks and a Modifier, and replays them into
 * GuideComposables2Kt.ChannelCard with the given Composer on each invoke.
 */
package app.guide;

import com.melrelin.app.core.data.LiveStream;

public final class StreamSelectLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int $category;
    public final LiveStream $group;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final kotlin.jvm.functions.Function0 $onLongClick;
    public final androidx.compose.ui.Modifier $selection;

    public StreamSelectLambda(LiveStream liveStream, int category, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, androidx.compose.ui.Modifier modifier, int changed) {
        this.$group = liveStream;
        this.$category = category;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$selection = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The arguments keep constructor order. The stored changed mask is passed with its low bit
        // set, so 4 becomes 5 while 5 stays 5, and changedArg is ignored.
        GuideComposables2Kt.ChannelCard(this.$group, this.$category, this.$onClick, this.$onLongClick, this.$selection, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
