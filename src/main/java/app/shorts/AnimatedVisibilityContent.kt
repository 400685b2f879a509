/*
 * Connects an animated-visibility block to PlayerContent, passing the feed state, the playback
 * progress and every control callback through unchanged.
 */
package app.shorts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.player2.PlaybackProgress
import app.ui.screens.AppComposables.PlayerContent

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    state: FeedState,
    playback: PlaybackProgress,
    onTogglePlay: () -> Unit,
    onNext: () -> Unit,
    onToggleLike: () -> Unit,
    onShowEpisodes: () -> Unit,
    onInteractionStart: () -> Unit,
    onInteractionEnd: () -> Unit,
    onSelectAudio: (String) -> Unit,
    onSelectSubtitle: (String?) -> Unit,
) {
    // The cast throws ClassCastException when state is not an ActiveState, so this may only be
    // shown while the feed is active.
    PlayerContent(
        state as ActiveState,
        playback,
        onTogglePlay,
        onNext,
        onToggleLike,
        onShowEpisodes,
        onInteractionStart,
        onInteractionEnd,
        onSelectAudio,
        onSelectSubtitle,
    )
}
