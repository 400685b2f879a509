/*
 * Captures a LiveStream, an EpgState, a long, three callbacks and a Modifier, and passes them in
 * that order to GuideComposables2Kt.ChannelTile with the given Composer on each invoke.
 */
package app.guide;

import com.melrelin.app.core.data.LiveStream;

public final class StreamRowLambdaW implements kotlin.jvm.functions.Function2 {
    public final LiveStream epgState;
    public final long onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function0 onTimeShift;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final androidx.compose.ui.Modifier startX;
    public final int viewModel;
    /**
     * From the constructor's assignments, epgState holds the LiveStream, width the EpgState,
     * onClick the long time, startX the Modifier and viewModel the changed mask.
     */
    public final EpgState width;

    public StreamRowLambdaW(LiveStream liveStream, EpgState epgState, long time, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onTimeShift, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.ui.Modifier modifier, int changed) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // viewModel gets its low bit set before updateChangedFlags, so a mask of 2 becomes 3.
        GuideComposables2Kt.ChannelTile(this.epgState, this.width, this.onClick, this.onLongClick, this.onTimeShift, this.onDismiss, this.startX, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.viewModel | 1));
        return kotlin.Unit.INSTANCE;
    }
}
