/*
 * Starts playback of one stream. It reads the session and the autoplay, quality and subtitle
 * settings, tunes track selection, then sets and prepares a media item whose URL depends on the
 * stream type. The view model's autoResumeEnabled flag then splits the flow. When it is false, the
 * saved position is applied and liveJob and epgJob are restarted as RefreshLoopCoroutine loops
 * with 3 and 2. When it is true, the matching channel is looked up and an EPG title update is
 * launched.
 */
package app.player2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.melrelin.app.core.data.AuthEvent
import com.melrelin.app.core.data.AuthEventBus
import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.StreamUrlBuilder
import com.melrelin.app.core.data.VideoQuality
import kotlin.math.max
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class StreamLoader(
    private val streamId: Int,
    private val seriesId: Int,
    private val extension: String,
    private val streamType: StreamType,
    private val viewModel: PlayerViewModel
) {
    /**
     * Suspends while taking the first value of each settings flow; short updates run on scope,
     * while refresh loops run on viewModel.viewModelScope.
     */
    suspend fun load(scope: CoroutineScope) {
        val settings = viewModel.settingsRepository
        val player = viewModel.player

        val session = viewModel.sessionRepository.current()
        // Without a session the player and contentId are left untouched and only a SessionExpired
        // event goes out.
        if (session == null) {
            AuthEventBus.publish(AuthEvent.SessionExpired)
            return
        }
        viewModel.contentId = streamId.toString()
        val autoplay: Boolean = settings.autoplay.first()
        viewModel.autoPlayNext = autoplay
        val quality: VideoQuality = settings.quality.first()
        val subtitles: Boolean = settings.subtitles.first()

        val parametersBuilder = player.trackSelectionParameters.buildUpon()
        // HD caps video at 1920x1080; UHD and AUTO lift the cap by using Int.MAX_VALUE for both
        // sides.
        when (quality) {
            VideoQuality.HD -> {
                parametersBuilder.setMaxVideoSize(1920, 1080)
            }
            VideoQuality.UHD,
            VideoQuality.AUTO -> {
                parametersBuilder.setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE)
            }
        }
        // The subtitles setting decides whether track type 3 is enabled
        if (subtitles) {
            // Portuguese is listed by both its two- and three-letter codes so tracks tagged either
            // way can match.
            parametersBuilder.setPreferredTextLanguages("pt", "por")
            parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
        } else {
            parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
        }
        // The builder changes nothing until its result is assigned back to the player here.
        player.trackSelectionParameters = parametersBuilder.build()

        val url = when (streamType) {
            StreamType.LIVE -> StreamUrlBuilder.liveUrl(streamId, session.username, session.password)
            StreamType.VOD -> StreamUrlBuilder.movieUrl(streamId, extension, session.username, session.password)
            StreamType.EPISODE -> StreamUrlBuilder.episodeUrl(streamId, extension, session.username, session.password)
        }
        val uri = if (url == null) null else Uri.parse(url)
        val mediaItem = MediaItem.Builder().setUri(uri).build()
        player.setMediaItem(mediaItem)
        player.prepare()

        if (viewModel.autoResumeEnabled.not()) {
            val savedPosition = viewModel.resumeRepository.position(streamId)
            // Saved 25_000 ms seeks to 15_000; saved 4_000 clamps to 0; zero or negative means no
            // seek.
            if (savedPosition > 0) {
                // Resume 10 seconds before the saved position
                player.seekTo(max(savedPosition - 10_000L, 0L))
            }

            // The earlier loop is cancelled first so a repeated load does not leave it running
            // beside the new one.
            viewModel.liveJob?.cancel()
            if (viewModel.autoResumeEnabled.not()) {
                viewModel.liveJob = viewModel.viewModelScope.launch(block = RefreshLoopCoroutine(viewModel, 3))
            }
        }

        // With autoResumeEnabled true playback starts regardless of the autoplay setting;
        // otherwise autoplay decides.
        player.playWhenReady = viewModel.autoResumeEnabled || autoplay

        val currentChannel: LiveStream? = if (viewModel.autoResumeEnabled) {
            viewModel.channels.firstOrNull { it.streamId == streamId }
        } else {
            null
        }

        // Published after the media item is set, prepared and sought, with currentChannel null
        // unless autoResumeEnabled found a match.
        viewModel.mainState.value = Active(currentChannel, null, true, true, null, null, null)

        if (viewModel.autoResumeEnabled) {
            // Runs on the caller's scope, so cancelling that scope stops it, unlike the loops on
            // viewModelScope.
            scope.launch { ShortStateUpdater(viewModel, streamId).updateEpgTitle() }
        } else {
            viewModel.epgJob?.cancel()
            viewModel.epgJob = viewModel.viewModelScope.launch(block = RefreshLoopCoroutine(viewModel, 2))

            // Only VOD streams fetch their info here; LIVE and EPISODE skip it.
            if (streamType == StreamType.VOD) {
                scope.launch { ShortStateUpdater(viewModel, streamId).updateVodInfo() }
            }
        }

        // This runs in both modes and passes seriesId, not streamId. A seriesId of zero or less
        // skips it.
        if (streamType == StreamType.EPISODE && seriesId > 0) {
            scope.launch { ShortStateUpdater(viewModel, seriesId).updateSeriesInfo() }
        }
    }
}
