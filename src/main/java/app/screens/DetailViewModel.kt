/*
 * Plays one dorama episode at a time with an ExoPlayer owned by this view model, and keeps series
 * metadata, play history and resume positions in step with it. loadDetail fills episodes,
 * seriesName and posterUrl from the repository, then calls loadStream. playEpisode sets episodeId
 * and calls loadStream to refresh the episode label and record history. It then loads the
 * episode's stream URL, with authToken sent as the Authorization header. seekBy and savePosition
 * work from the player's current position; onCleared cancels both jobs and releases the player.
 */
package app.screens

import android.app.Application
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.AuthRepositoryProvider
import app.player.PlayerEventRouter
import com.melrelin.app.core.data.DoramaEpisode
import com.melrelin.app.core.data.DoramasRepository
import com.melrelin.app.core.data.ResumeRepository
import com.melrelin.app.core.data.SeriesHistoryEntry
import com.melrelin.app.core.data.SeriesHistoryRepository
import java.util.Collections
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DetailViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * loadStream records history only when this is non-null; loadDetail receives a series URL but
     * does not store it here.
     */
    var seriesUrl: String? = null
    var posterUrl: String? = null
    var seekPending = false

    var detailJob: Job? = null
    var streamJob: Job? = null

    internal val repository: DoramasRepository = AuthRepositoryProvider.doramasRepository(app)
    internal val resumeRepository: ResumeRepository = AuthRepositoryProvider.resumeRepository(app)
    internal val seriesHistoryRepository: SeriesHistoryRepository = AuthRepositoryProvider.seriesHistoryRepository(app)
    val player: ExoPlayer

    /**
     * The player is assigned in this first init block, so it already exists when the later init
     * block adds playerListener, because Kotlin runs initializers in declaration order.
     */
    init {
        val builder = ExoPlayer.Builder(app)
        // Passing true lets the player handle audio focus itself.
        builder.setAudioAttributes(AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(), true)
        builder.setHandleAudioBecomingNoisy(true)
        player = builder.build()
    }

    internal val _uiState = MutableStateFlow(DoramaPlayerUiState())
    /**
     * uiState exposes the same MutableStateFlow instance as _uiState, not a read-only view.
     */
    val uiState: MutableStateFlow<DoramaPlayerUiState> = _uiState

    var episodeId = ""
    internal var episodes: List<DoramaEpisode> = emptyList()
    internal var seriesName = ""
    /**
     * Sent unchanged as the Authorization header; it stays empty until it is set.
     */
    var authToken = ""

    private val playerListener = PlayerEventRouter(this, 1)

    init {
        player.addListener(playerListener)
    }

    /**
     * episodeId is set before loadStream so that the label and history entry describe the new
     * episode. A null stream URL leaves the item with no local configuration, so the !! check
     * throws NullPointerException before the player is touched.
     */
    fun playEpisode(episodeIdInput: String, seekMs: Long?) {
        episodeId = episodeIdInput
        loadStream()
        // Every stream request carries the auth header.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        dataSourceFactory.setAllowCrossProtocolRedirects(true)
        dataSourceFactory.setDefaultRequestProperties(mapOf("Authorization" to authToken))
        val streamUrl = repository.streamUrl(episodeIdInput)
        val uri = if (streamUrl == null) null else Uri.parse(streamUrl)
        val mediaItem = MediaItem.Builder().setUri(uri).build()
        val localConfiguration = mediaItem.localConfiguration
        val extractorFactory = DefaultExtractorsFactory()
        val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
        // A media item without a stream URI cannot be played.
        localConfiguration!!
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory)
            .setLoadErrorHandlingPolicy(loadErrorPolicy).setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(mediaItem)
        // setMediaSources replaces any earlier sources, so only this episode is queued.
        val sources = Collections.singletonList<MediaSource>(mediaSource)
        player.setMediaSources(sources)
        player.prepare()
        // A null, zero or negative seekMs starts playback from the beginning.
        if (seekMs != null && seekMs > 0L) {
            player.seekTo(seekMs)
        }
        player.playWhenReady = true
    }

    /**
     * Example: with a 60000 ms duration at position 55000, seekBy(10000) targets 65000 and is
     * clamped to 60000. At position 3000, seekBy(-10000) gives -7000, which is raised to 0.
     */
    fun seekBy(seekMs: Long) {
        var dur = player.duration
        // An unknown duration maps to 0, which skips the upper clamp.
        if (dur == C.TIME_UNSET) dur = 0L
        var pos = player.currentPosition + seekMs
        if (pos < 0) pos = 0
        if (dur > 0) {
            pos = pos.coerceAtMost(dur)
        }
        player.seekTo(pos)
        // Update UI immediately
        _uiState.update { it.copy(positionMs = pos) }
    }

    fun loadStream() {
        val episode = episodes.find { it.id == episodeId }
        // Season 2 episode 5 gives the label "T2 E5"; an episodeId missing from episodes gives an
        // empty label.
        val label = if (episode != null) "T${episode.season} E${episode.episode}" else ""
        // The state is updated before the early returns, so the label shows even when no history
        // is recorded.
        _uiState.update { it.copy(seriesName = seriesName, episodeLabel = label) }
        val item = seriesUrl ?: return
        if (seriesName.isBlank()) return
        // episodeId is copied before launching, so a later playEpisode cannot change the entry
        // being recorded.
        val currentEpisodeId = episodeId
        viewModelScope.launch {
            seriesHistoryRepository.record(SeriesHistoryEntry(item, "dorama", seriesName, posterUrl, currentEpisodeId, label))
        }
    }

    fun saveResume() {
        // The save runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch {
            savePosition()
        }
    }

    suspend fun savePosition() {
        val position = player.currentPosition
        // A position of 0 is not saved, so any position stored earlier for this episode remains.
        if (position > 0L) {
            resumeRepository.save(resumeKey(episodeId), position)
        }
    }

    override fun onCleared() {
        detailJob?.cancel()
        streamJob?.cancel()
        player.removeListener(playerListener)
        player.release()
    }

    companion object {
        @JvmStatic
        suspend fun loadDetail(c: DetailViewModel, newSeriesUrl: String) {
            try {
                val detail = c.repository.detail(newSeriesUrl)
                c.episodes = detail.episodes
                c.seriesName = detail.name
                c.posterUrl = c.repository.posterUrl(detail.posterPath)
                // loadStream is called again here so that the label is worked out against the
                // newly loaded episodes.
                c.loadStream()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                c.episodes = emptyList()
            }
        }

        // Non-negative key for the episode's saved position.
        @JvmStatic
        fun resumeKey(episodeId: String): Int {
            // Clearing the sign bit maps a negative hashCode into 0..Int.MAX_VALUE, and equal
            // episode ids always give the same key.
            return ("dorama_" + episodeId).hashCode() and 0x7fffffff
        }
    }
}
