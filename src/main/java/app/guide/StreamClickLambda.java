/*
 * Captures a LiveStream, an EpgState, a long, a boolean, a Modifier and a Function0, and replays
 * them into GuideComposables2Kt.NowPlayingHero with the given Composer on each invoke.
 */
package app.guide;

import com.melrelin.app.core.data.LiveStream;

public final class StreamClickLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier group;
    public final long index;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean viewModel;
    /**
     * width$delegate holds the LiveStream and width$inlined holds the EpgState. viewModel is a
     * boolean and group is the Modifier.
     */
    public final LiveStream width$delegate;
    public final EpgState width$inlined;

    public StreamClickLambda(LiveStream liveStream, EpgState epgState, long index, boolean viewModel, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.width$delegate = liveStream;
        this.width$inlined = epgState;
        this.index = index;
        this.viewModel = viewModel;
        this.group = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // After the mask from updateChangedFlags(1), a literal 0 is passed as the last argument.
        GuideComposables2Kt.NowPlayingHero(this.width$delegate, this.width$inlined, this.index, this.viewModel, this.group, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
