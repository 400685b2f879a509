/*
 * Composable callback that draws AppComposables.PlayerScreen from a feed, an episode option, a
 * screen state, playback progress, a title, an ExoPlayer, three boolean flags and eleven
 * callbacks, all stored at construction. Each call forwards these twenty values in their declared
 * order, followed by the composer. All fields are final, so changing any argument requires a new
 * instance.
 */
package app.shorts;

import androidx.media3.exoplayer.ExoPlayer;
import app.player2.PlaybackProgress;
import app.ui.screens.AppComposables;

public final class PlayerScreenContent implements kotlin.jvm.functions.Function2 {
    public final ShortFeed viewModel;
    public final ShortEpisodeOption option;
    public final boolean showLocked;
    public final ScreenState state;
    /**
     * dialogState holds the PlaybackProgress and is passed fifth to PlayerScreen.
     */
    public final PlaybackProgress dialogState;
    public final String title;
    public final ExoPlayer player;
    public final boolean isFullscreen;
    public final boolean isMuted;
    /**
     * The callbacks follow in this order: onBack, onPlay, onPause, onNext, onPrevious and onSeek,
     * then the two Function1 callbacks onSelect and onChange, then onReplay, onShare and
     * onFavorite. The constructor and the PlayerScreen call both use this same order.
     */
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onPlay;
    public final kotlin.jvm.functions.Function0 onPause;
    public final kotlin.jvm.functions.Function0 onNext;
    public final kotlin.jvm.functions.Function0 onPrevious;
    public final kotlin.jvm.functions.Function0 onSeek;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function0 onReplay;
    public final kotlin.jvm.functions.Function0 onShare;
    public final kotlin.jvm.functions.Function0 onFavorite;

    /**
     * Parameters are stored in declaration order, and invoke forwards them in the same order.
     * Reordering either side silently swaps callbacks of the same type, because the compiler
     * cannot catch a swap among matching kotlin.jvm.functions.Function0 or kotlin.jvm.functions.Function1 parameters.
     */
    public PlayerScreenContent(ShortFeed shortFeed, ShortEpisodeOption shortEpisodeOption, boolean z, ScreenState screenState, PlaybackProgress playbackProgress, String str, ExoPlayer exoPlayer, boolean z5, boolean z6, kotlin.jvm.functions.Function0 composableAction, kotlin.jvm.functions.Function0 composableAction2, kotlin.jvm.functions.Function0 composableAction3, kotlin.jvm.functions.Function0 composableAction4, kotlin.jvm.functions.Function0 composableAction5, kotlin.jvm.functions.Function0 composableAction6, kotlin.jvm.functions.Function1 composableFunction1, kotlin.jvm.functions.Function1 composableFunction12, kotlin.jvm.functions.Function0 composableAction7, kotlin.jvm.functions.Function0 composableAction8, kotlin.jvm.functions.Function0 composableAction9, int i) {
        this.viewModel = shortFeed;
        this.option = shortEpisodeOption;
        this.showLocked = z;
        this.state = screenState;
        this.dialogState = playbackProgress;
        this.title = str;
        this.player = exoPlayer;
        this.isFullscreen = z5;
        this.isMuted = z6;
        this.onBack = composableAction;
        this.onPlay = composableAction2;
        this.onPause = composableAction3;
        this.onNext = composableAction4;
        this.onPrevious = composableAction5;
        this.onSeek = composableAction6;
        this.onSelect = composableFunction1;
        this.onChange = composableFunction12;
        this.onReplay = composableAction7;
        this.onShare = composableAction8;
        this.onFavorite = composableAction9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are the fixed updateChangedFlags(805306369), and the two trailing zeros are
        // further fixed int arguments. None of these depend on the Integer received.
        AppComposables.PlayerScreen(this.viewModel, this.option, this.showLocked, this.state, this.dialogState, this.title, this.player, this.isFullscreen, this.isMuted, this.onBack, this.onPlay, this.onPause, this.onNext, this.onPrevious, this.onSeek, this.onSelect, this.onChange, this.onReplay, this.onShare, this.onFavorite, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(805306369), 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
