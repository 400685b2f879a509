package app.shorts;

import androidx.media3.exoplayer.ExoPlayer;
import app.ui.screens.AppComposables;

/**
 * Holds every input of AppComposables.PlayerScreen and forwards them unchanged when invoked.
 */
public final class PlayerScreenContent implements i9.p_2 {
    public final ShortFeed viewModel;
    public final ShortEpisodeOption option;
    public final boolean showLocked;
    public final ScreenState state;
    public final PlaybackProgress dialogState;
    public final String title;
    public final ExoPlayer player;
    public final boolean isFullscreen;
    public final boolean isMuted;
    public final i9.a_2 onBack;
    public final i9.a_2 onPlay;
    public final i9.a_2 onPause;
    public final i9.a_2 onNext;
    public final i9.a_2 onPrevious;
    public final i9.a_2 onSeek;
    public final i9.l_2 onSelect;
    public final i9.l_2 onChange;
    public final i9.a_2 onReplay;
    public final i9.a_2 onShare;
    public final i9.a_2 onFavorite;

    /**
     * Parameters are stored in declaration order, and invoke forwards them in the same order.
     * Reordering either side silently swaps callbacks of the same type, because the compiler
     * cannot catch a swap among matching i9.a_2 or i9.l_2 parameters.
     */
    public PlayerScreenContent(ShortFeed shortFeed, ShortEpisodeOption shortEpisodeOption, boolean z, ScreenState screenState, PlaybackProgress playbackProgress, String str, ExoPlayer exoPlayer, boolean z5, boolean z6, i9.a_2 composableAction, i9.a_2 composableAction2, i9.a_2 composableAction3, i9.a_2 composableAction4, i9.a_2 composableAction5, i9.a_2 composableAction6, i9.l_2 composableFunction1, i9.l_2 composableFunction12, i9.a_2 composableAction7, i9.a_2 composableAction8, i9.a_2 composableAction9, int i) {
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
        p0.p_2 composer = (p0.p_2) obj;
        ((Integer) obj2).getClass();
        // Unlike the wrappers that OR a stored value with 1, this passes the fixed 805306369
        // through p0.d_2.Y on every call.
        AppComposables.PlayerScreen(this.viewModel, this.option, this.showLocked, this.state, this.dialogState, this.title, this.player, this.isFullscreen, this.isMuted, this.onBack, this.onPlay, this.onPause, this.onNext, this.onPrevious, this.onSeek, this.onSelect, this.onChange, this.onReplay, this.onShare, this.onFavorite, composer, p0.d_2.Y(805306369));
        return v8.t_2.a;
    }
}
