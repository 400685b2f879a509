/*
 * Sends one Media3 player's callbacks to the screen that owns the player. Each override switches
 * on kind, casts target to the type that kind implies, and writes into that screen's state flows
 * or jobs. Kind 0 expects a Compose MutableState and reacts only to video size, 1 a
 * DetailViewModel, 2 a NovelasPlayerViewModel, 3 a PlayerViewModel, and any other value a
 * ShortsViewModel. Every cast is unchecked, so target must match its kind before any callback that
 * handles that kind arrives. Errors, playback end and buffering each take a separate path per
 * screen.
 */
package app.player

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.datasource.HttpDataSource
import app.novelas.NovelasPlayerViewModel
import app.player2.Active as ActiveState
import app.player2.PlayerState.Idle as ErrorCleared
import app.player2.Error as ErrorState
import app.player2.HeartbeatJob
import app.player2.PlayerTracks
import app.player2.PlayerViewModel
import app.player2.StreamType
import app.player2.TrackOption
import app.screens.DetailViewModel
import app.screens.PlaybackTracker
import app.shorts.PlayingState as LoadedState
import app.shorts.ErrorUiState
import app.shorts.ShortsSyncCoroutine
import app.shorts.ShortsViewModel
import app.ui.screens.AppComposables
import com.doramasbr.tv.R
import com.melrelin.app.core.data.AuthEvent
import com.melrelin.app.core.data.AuthEventBus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Player listener shared by several screens; [kind] tells which screen [target] belongs to.
class PlayerEventRouter(
    val target: Any,
    val kind: Int
) : Player.Listener {

    override fun onCues(cueGroup: CueGroup) {
        // Only the shorts screen (any kind outside 0 to 3) shows subtitles; all other kinds ignore
        // cues.
        when (kind) {
            0, 1, 2, 3 -> Unit
            else -> {
                val subtitleText = (target as ShortsViewModel).subtitleText
                // Each cue's text is trimmed and blank ones are dropped, so cues " Hi " and " "
                // give the single line "Hi"; a group with no text clears the subtitle.
                val lines = cueGroup.cues.mapNotNull { cue ->
                    cue.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
                }
                subtitleText.value = lines.joinToString("\n")
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when (kind) {
            0 -> Unit
            // The detail screen only mirrors the flag; it starts or stops no job here.
            1 -> (target as DetailViewModel).uiState.update { it.copy(isPlaying = isPlaying) }
            2 -> Unit
            3 -> {
                val viewModel = target as PlayerViewModel
                if (isPlaying) {
                    val heartbeatJob = viewModel.heartbeatJob
                    // A heartbeat starts only when none is running, so repeated true callbacks
                    // don't launch a second one; with no contentId nothing starts.
                    if (heartbeatJob == null || !heartbeatJob.isActive) {
                        val contentId = viewModel.contentId
                        if (contentId != null) {
                            // Position is in milliseconds and integer division truncates, so
                            // 12,999 ms becomes 12 seconds.
                            val elapsedSeconds = (viewModel.player.currentPosition / 1000).toInt()
                            viewModel.heartbeatJob = viewModel.launcher.start(
                                viewModel.viewModelScope,
                                HeartbeatJob(viewModel, contentId, elapsedSeconds)
                            )
                        }
                    }
                } else {
                    // Any pause, stop or end stops the heartbeat, whatever the current state is.
                    viewModel.stopHeartbeat()
                }
                // The flag is written only while the state is ActiveState; other states, such as
                // an error, stay as they are.
                viewModel.mainState.update { state ->
                    if (state is ActiveState) state.copy(isPlaying = isPlaying) else state
                }
            }
            else -> (target as ShortsViewModel).screenState.update { state ->
                if (state is LoadedState) state.copy(isPlaying = isPlaying) else state
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        when (kind) {
            0 -> Unit
            1 -> {
                val viewModel = target as DetailViewModel
                val uiState = viewModel.uiState
                // The detail job is cancelled before the state changes, so it stops running after
                // the failure.
                viewModel.detailJob?.cancel()
                val cause = error.cause
                // Only the direct cause is checked here. A 403 (a refused stream) shows the
                // subscribe prompt instead of an error message.
                if (cause is HttpDataSource.InvalidResponseCodeException && cause.responseCode == 403) {
                    uiState.update { it.copy(gate = true) }
                } else {
                    // Any other failure sets this fixed message. That includes a 403 nested deeper
                    // than the direct cause.
                    uiState.update { it.copy(error = "Não foi possível reproduzir agora.") }
                }
            }
            2 -> {
                val viewModel = target as NovelasPlayerViewModel
                val uiState = viewModel.uiState
                // Progress reporting is cancelled first, so it stops running after the failure.
                viewModel.progressJob?.cancel()
                val cause = error.cause
                if (cause is HttpDataSource.InvalidResponseCodeException && cause.responseCode == 403) {
                    // A 403 (a locked episode) shows the subscribe prompt instead of an error.
                    uiState.update { it.copy(gate = true) }
                } else {
                    uiState.update { it.copy(error = "Não foi possível reproduzir agora.") }
                }
            }
            3 -> {
                val viewModel = target as PlayerViewModel
                val playerState = viewModel.mainState
                // The heartbeat stops before the error state is set, whatever the status turns out
                // to be.
                viewModel.stopHeartbeat()
                // Look through the cause chain for the HTTP status of the failed request.
                var cause: Throwable? = error.cause
                var statusCode: Int? = null
                // The first InvalidResponseCodeException in the chain wins. If there is none,
                // statusCode stays null and the generic branch runs.
                while (cause != null) {
                    if (cause is HttpDataSource.InvalidResponseCodeException) {
                        statusCode = cause.responseCode
                        break
                    }
                    cause = cause.cause
                }
                if (statusCode == 429) {
                    // A 429 resets the state to the PlayerState.Idle value imported as
                    // ErrorCleared and shows no error message.
                    playerState.value = ErrorCleared
                } else if (statusCode == 401 || statusCode == 403) {
                    // A 401 or 403 publishes SessionExpired on the auth bus, then shows the same
                    // message as the generic branch.
                    AuthEventBus.publish(AuthEvent.SessionExpired)
                    val message = viewModel.getApplication<Application>().getString(R.string.player_error_body)
                    playerState.value = ErrorState(message)
                } else {
                    val message = viewModel.getApplication<Application>().getString(R.string.player_error_body)
                    playerState.value = ErrorState(message)
                }
            }
            else -> {
                val viewModel = target as ShortsViewModel
                // Progress sync stops before either branch, so it also stops when the stream is
                // refreshed.
                viewModel.stopProgressSync()
                val cause = error.cause
                // On shorts, a 403 on the direct cause calls refreshStream instead of showing an
                // error. Any other failure replaces the whole screenState with ErrorUiState,
                // dropping a LoadedState.
                if (cause is HttpDataSource.InvalidResponseCodeException && cause.responseCode == 403) {
                    viewModel.refreshStream()
                } else {
                    val screenState = viewModel.screenState
                    val message = viewModel.getApplication<Application>().getString(R.string.player_error_body)
                    screenState.value = ErrorUiState(message)
                }
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        when (kind) {
            // For kind 0, target is the MutableState itself, and its value becomes whatever
            // AppComposables.fromVideoSize returns for the new size.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Any?>).value = AppComposables.fromVideoSize(videoSize)
            }
            1, 2 -> Unit
            3 -> {
                val viewModel = target as PlayerViewModel
                val height = videoSize.height
                // Heights map to labels: 2160 gives the 4K label, 1080 or 720 the HD label, and
                // 480 no label.
                val qualityLabel = if (height >= 2000) {
                    viewModel.getApplication<Application>().getString(R.string.player_quality_4k)
                } else if (height >= 700) {
                    viewModel.getApplication<Application>().getString(R.string.player_quality_hd)
                } else {
                    null
                }
                // Below 700 the previous label is kept, not cleared.
                if (qualityLabel == null) return
                viewModel.mainState.update { state ->
                    if (state is ActiveState) state.copy(qualityLabel = qualityLabel) else state
                }
            }
            else -> Unit
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (kind) {
            0 -> Unit
            1 -> if (playbackState == Player.STATE_ENDED) {
                val viewModel = target as DetailViewModel
                // The current episode is found by id. If it is missing (-1) or last, the code
                // falls through and marks playback stopped. With three episodes, index 1 plays
                // index 2; at index 2, nextIndex 3 equals the size and playback stops.
                var nextIndex = viewModel.episodes.indexOfFirst { it.id == viewModel.episodeId }
                if (nextIndex >= 0) {
                    nextIndex++
                    if (nextIndex < viewModel.episodes.size) {
                        // A PlaybackTracker coroutine with 0 is launched before playEpisode
                        // switches to the next id.
                        viewModel.viewModelScope.launch(block = PlaybackTracker(viewModel, 0))
                        viewModel.playEpisode(viewModel.episodes[nextIndex].id, null)
                        // The return skips the isPlaying reset below, which runs only when there
                        // is no next episode.
                        return
                    }
                }
                viewModel.uiState.update { it.copy(isPlaying = false) }
            }
            2 -> Unit
            3 -> {
                val viewModel = target as PlayerViewModel
                when (playbackState) {
                    Player.STATE_BUFFERING -> viewModel.setBuffering(true)
                    Player.STATE_READY -> viewModel.setBuffering(false)
                    // Auto-advance needs both autoPlayNext and an EPISODE stream. Other stream
                    // kinds simply end.
                    Player.STATE_ENDED -> if (viewModel.autoPlayNext && viewModel.currentKind == StreamType.EPISODE) {
                        val episodes = viewModel.episodes
                        val index = episodes.indexOfFirst { it.id == viewModel.currentStreamId }
                        // index < lastIndex means a next episode exists. With four episodes
                        // lastIndex is 3, so index 3 or -1 starts nothing.
                        if (index >= 0 && index < episodes.lastIndex) {
                            val next = episodes[index + 1]
                            // The next episode keeps its own ext and the current series id.
                            viewModel.startPlayback(next.id, StreamType.EPISODE, next.ext, viewModel.currentSeriesId)
                        }
                    }
                }
            }
            else -> {
                val viewModel = target as ShortsViewModel
                when (playbackState) {
                    Player.STATE_BUFFERING -> viewModel.setBuffering(true)
                    Player.STATE_READY -> viewModel.setBuffering(false)
                    Player.STATE_ENDED -> {
                        val episodes = viewModel.episodes
                        // Shorts episodes are matched by number, not by id, and the next one loads
                        // with no autoPlayNext check.
                        val index = episodes.indexOfFirst { it.number == viewModel.currentEpisodeNumber }
                        if (index >= 0 && index < episodes.lastIndex) {
                            // The finished number is read before load, so the sync coroutine gets
                            // the episode that just ended.
                            val finishedNumber = viewModel.currentEpisodeNumber
                            viewModel.viewModelScope.launch(
                                block = ShortsSyncCoroutine(viewModel, finishedNumber, null, 0)
                            )
                            viewModel.episodeLoader.load(episodes[index + 1].number)
                        }
                    }
                }
            }
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        when (kind) {
            0, 1, 2 -> Unit
            3 -> {
                val viewModel = target as PlayerViewModel
                val audioTracks = ArrayList<TrackOption>()
                val textTracks = ArrayList<TrackOption>()
                val videoTracks = ArrayList<TrackOption>()
                // The three lists are built in group order. Each id holds the type letter, group
                // index and track index, such as "a:1:0", so ids are unique within one Tracks
                // value.
                tracks.groups.forEachIndexed { groupIndex, group ->
                    val trackGroup = group.mediaTrackGroup
                    for (trackIndex in 0 until group.length) {
                        // Unsupported tracks are skipped. They never appear in a list and don't
                        // advance the fallback numbering.
                        if (!group.isTrackSupported(trackIndex)) continue
                        val format = group.getTrackFormat(trackIndex)
                        val language = format.language
                        val label = format.label
                        val selected = group.isTrackSelected(trackIndex)
                        when (trackGroup.type) {
                            C.TRACK_TYPE_AUDIO -> {
                                val id = "a:$groupIndex:$trackIndex"
                                // The index is the track's position in its own list, used only for
                                // the fallback label.
                                val index = audioTracks.size
                                val name = label?.takeUnless { it.isBlank() }
                                    ?: viewModel.languageName(language)
                                // Six or more channels add a 5.1 suffix, so a six-channel track
                                // named English becomes "English · 5.1".
                                val channels = if (format.channelCount >= 6) " \u00b7 5.1" else ""
                                // If the label is blank and languageName returns null, the
                                // numbered fallback is used.
                                val displayName = (name ?: viewModel.trackLabel(index)) + channels
                                audioTracks.add(
                                    TrackOption(id, displayName, selected, C.TRACK_TYPE_AUDIO, trackGroup, trackIndex)
                                )
                            }
                            C.TRACK_TYPE_VIDEO -> {
                                val id = "v:$groupIndex:$trackIndex"
                                val index = videoTracks.size
                                val height = format.height
                                // Height comes before bitrate: height 1080 gives "1080p". A track
                                // with no height and bitrate 2,500,000 gives "2500 kbps", and with
                                // neither it gets the numbered fallback.
                                val displayName = if (height > 0) {
                                    "${height}p"
                                } else {
                                    val bitrate = format.bitrate
                                    if (bitrate > 0) "${bitrate / 1000} kbps" else viewModel.trackLabel(index)
                                }
                                videoTracks.add(
                                    TrackOption(id, displayName, selected, C.TRACK_TYPE_VIDEO, trackGroup, trackIndex)
                                )
                            }
                            C.TRACK_TYPE_TEXT -> {
                                val id = "t:$groupIndex:$trackIndex"
                                val index = textTracks.size
                                // Text tracks try a non-blank label first, then the language name,
                                // then the numbered fallback.
                                val displayName = label?.takeUnless { it.isBlank() }
                                    ?: viewModel.languageName(language)
                                    ?: viewModel.trackLabel(index)
                                textTracks.add(
                                    TrackOption(id, displayName, selected, C.TRACK_TYPE_TEXT, trackGroup, trackIndex)
                                )
                            }
                        }
                    }
                }
                // All three lists replace the previous set in epgState at once; tracks of any
                // other type are ignored.
                viewModel.epgState.value = PlayerTracks(audioTracks, textTracks, videoTracks)
            }
            else -> Unit
        }
    }
}
