/*
 * Drives one ExoPlayer instance for live channels, movies and series episodes, and exposes its
 * state to the screen through five state flows. startPlayback resets the per-stream fields and
 * flows, then hands the loading to a StreamLoader that is given this view model. Player events
 * come back through a PlayerEventRouter listener attached in init. The suspend helpers for series
 * and movie details only patch the title and subtitle of an Active state and leave other states
 * untouched. Load, live-progress, guide and heartbeat jobs are kept in fields so a new playback or
 * teardown can cancel them; onCleared releases the player, so nothing may use it afterwards.
 */
package app.player2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.data.AuthRepositoryProvider as ServiceLocator
import app.player.PlayerEventRouter
import com.doramasbr.tv.R
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.HeartbeatManager
import com.melrelin.app.core.data.LiveStream
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlayerViewModel(app: Application) : AndroidViewModel(app) {

    internal val catalogRepository = ServiceLocator.catalogRepository(app)
    private val epgRepository = ServiceLocator.epgRepository(app)
    internal val sessionRepository = ServiceLocator.sessionRepository(app)
    internal val resumeRepository = ServiceLocator.resumeRepository(app)
    private val vodRepository = ServiceLocator.vodRepository(app)
    private val seriesRepository = ServiceLocator.seriesRepository(app)
    internal val settingsRepository = ServiceLocator.settingsRepository(app)
    internal val xtreamApi = ServiceLocator.xtreamApi()
    internal val launcher = HeartbeatManager()
    internal var heartbeatJob: Job? = null
    internal var contentId: String? = null

    /**
     * The HTTP source follows redirects between http and https. Passing true with the audio
     * attributes makes the player manage audio focus, and becoming-noisy handling pauses playback
     * when headphones are unplugged.
     */
    val player: ExoPlayer = ExoPlayer.Builder(app)
        .setMediaSourceFactory(
            DefaultMediaSourceFactory(DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))
        )
        .setAudioAttributes(
            AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(),
            true,
        )
        .setHandleAudioBecomingNoisy(true)
        .build()

    /**
     * These mutable flows are public, so code outside the view model can write to them as well as
     * read them.
     */
    val mainState = MutableStateFlow<PlayerState>(PlayerState.Idle)
    val liveState = MutableStateFlow(PlaybackProgress.EMPTY)
    val epgState = MutableStateFlow(PlayerTracks.EMPTY)
    val channelsState = MutableStateFlow<List<LiveStream>>(emptyList())
    val episodeOptionsState = MutableStateFlow<List<EpisodeOption>>(emptyList())

    // Read-only views of the state flows for the screen.
    val mainStateFlow: StateFlow<PlayerState> = mainState.asStateFlow()
    val liveStateFlow: StateFlow<PlaybackProgress> = liveState.asStateFlow()
    val epgStateFlow: StateFlow<PlayerTracks> = epgState.asStateFlow()
    val channelsStateFlow: StateFlow<List<LiveStream>> = channelsState.asStateFlow()
    val episodeOptionsStateFlow: StateFlow<List<EpisodeOption>> = episodeOptionsState.asStateFlow()

    // channel context for live zapping + episode context for series
    internal var channels: List<LiveStream> = emptyList()
    /**
     * -1 means no stream is selected; saveResume ignores ids that are not positive.
     */
    internal var currentStreamId: Int = -1
    internal var currentKind: StreamType = StreamType.LIVE
    internal var currentSeriesId: Int = -1
    internal var episodes: List<EpRaw> = emptyList()
    internal var currentExtension: String? = null
    private var seriesName: String? = null
    private var subtitle: String? = null
    /**
     * Set true only for live streams by startPlayback; saveResume stores a position only while
     * this is false.
     */
    internal var autoResumeEnabled: Boolean = true
    internal var autoPlayNext: Boolean = true
    private var loadJob: Job? = null
    internal var liveJob: Job? = null
    internal var epgJob: Job? = null

    private val playerListener = PlayerEventRouter(this, 3)

    init {
        player.addListener(playerListener)
        viewModelScope.launch(block = LoadStreamsTask(this))
    }

    fun startPlayback(streamId: Int, kind: StreamType, extension: String?, seriesId: Int) {
        currentStreamId = streamId
        currentKind = kind
        currentExtension = extension
        autoResumeEnabled = kind == StreamType.LIVE
        // Cancels the previous stream's progress and guide jobs and clears their flows first, so
        // values from the old stream are not shown against the new one.
        liveJob?.cancel()
        epgJob?.cancel()
        liveState.value = PlaybackProgress.EMPTY
        epgState.value = PlayerTracks.EMPTY
        // Switching between episodes keeps the current option list, so the picker stays filled
        // while the next episode loads.
        if (kind != StreamType.EPISODE) episodeOptionsState.value = emptyList()
        mainState.value = PlayerState.Idle
        // Cancels any earlier load so that only the newest request keeps running.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A null extension is passed on as an empty string.
            StreamLoader(streamId, seriesId, extension.orEmpty(), kind, this@PlayerViewModel).load(this)
        }
    }

    fun cancelPendingLoad() {
        loadJob?.cancel()
        loadJob = null
    }

    // Moves `delta` channels away in the live list, wrapping around at both ends.
    fun zapChannel(delta: Int) {
        // Zapping only applies to live playback with a known channel list.
        if (currentKind != StreamType.LIVE || channels.isEmpty()) return
        val index = channels.indexOfFirst { it.streamId == currentStreamId }
        // If the playing stream is not in the list, there is no position to move from, so nothing
        // happens.
        if (index < 0) return
        val size = channels.size
        // Kotlin's % keeps the sign of the dividend, so size is added before the second modulo:
        // with 5 channels, index 0 and delta -1 gives (-1 % 5 + 5) % 5 = 4, the last channel.
        val next = ((index + delta) % size + size) % size
        val target = channels[next].streamId ?: return
        // With a single channel the wrap lands back on the current one, and playback is not
        // restarted.
        if (target == currentStreamId) return
        startPlayback(target, StreamType.LIVE, null, -1)
    }

    // Loads the series episodes (reusing the cached list for the same series) and
    // publishes them as options, updating the title of the episode being played.
    suspend fun loadSeriesEpisodes(seriesId: Int) {
        // Fetches only when the series changed or the cached list is empty; otherwise the cached
        // episodes are republished.
        if (currentSeriesId != seriesId || episodes.isEmpty()) {
            val data = (seriesRepository.info(seriesId) as? ApiResult.Success)?.data
            if (data != null) {
                seriesName = data.info?.name?.takeIf { it.isNotBlank() }
                episodes = data.episodes?.entries.orEmpty().flatMap { (key, list) ->
                    val seasonNumber = key.toIntOrNull() ?: 0
                    list.mapNotNull { episode ->
                        val id = episode.id?.toIntOrNull() ?: return@mapNotNull null
                        val num = episode.episodeNum ?: 0
                        // The label is built from season and episode number, e.g. season 2 episode
                        // 5 gives "T2:E5".
                        EpRaw(
                            id,
                            seasonNumber,
                            num,
                            "T$seasonNumber:E$num",
                            episode.title ?: "",
                            episode.containerExtension,
                        )
                    }
                }.sortedWith(compareBy({ it.season }, { it.num }))
                // The cache key is only moved to the new series after a successful fetch.
                currentSeriesId = seriesId
            } else if (currentSeriesId != seriesId) {
                episodes = emptyList()
            }
        }
        episodeOptionsState.value = episodes.map {
            EpisodeOption(it.id, it.label, it.title, it.ext, it.id == currentStreamId)
        }
        val current = episodes.firstOrNull { it.id == currentStreamId }
        if (current != null) {
            // An episode with a blank title is shown by its label instead.
            val title = if (current.title.isBlank()) current.label else current.title
            mainState.update { state ->
                if (state is Active) {
                    // Without a series name, the existing subtitle stays.
                    state.copy(title = title, subtitle = seriesName ?: state.subtitle)
                } else {
                    state
                }
            }
        }
    }

    // Fills in the movie name and a "year · genre" subtitle once the details arrive.
    suspend fun loadVodDetails(vodId: Int) {
        // On a failed request the state is left unchanged.
        val data = (vodRepository.info(vodId) as? ApiResult.Success)?.data ?: return
        val name = data.movieData?.name?.takeIf { it.isNotBlank() }
        val info = data.info
        // Takes the first four characters as the year, e.g. "2019-05-01" gives "2019"; shorter
        // dates give no year.
        val year = info?.releaseDate?.takeIf { it.length >= 4 }?.take(4)
        val genre = info?.genre?.takeIf { it.isNotBlank() }
        // Gives "2019 · Drama" with both parts, a single part alone, and null with neither, which
        // keeps the previous subtitle.
        val meta = listOfNotNull(year, genre).joinToString(" \u00b7 ").takeIf { it.isNotBlank() }
        mainState.update { state ->
            if (state is Active) {
                state.copy(title = name ?: state.title, subtitle = meta ?: state.subtitle)
            } else {
                state
            }
        }
    }

    // Title of the programme airing now, falling back to the one the guide marks as current.
    suspend fun currentProgrammeTitle(streamId: Int): String? {
        val programmes = (epgRepository.shortEpg(streamId) as? ApiResult.Success)?.data ?: return null
        // Current time in whole seconds, for comparison with the programme start and stop values.
        val now = System.currentTimeMillis() / 1000
        val programme = programmes.firstOrNull { programme ->
            val start = programme.startSeconds
            val stop = programme.stopSeconds
            // The interval includes its start and excludes its stop, so at a boundary the
            // programme that is starting wins.
            start != null && stop != null && now >= start && now < stop
        } ?: programmes.firstOrNull { it.markedNow }
        // A blank title counts as no title.
        return programme?.title?.takeIf { it.isNotBlank() }
    }

    // Resume positions are only kept for on-demand content.
    suspend fun saveResume() {
        if (!autoResumeEnabled) {
            val id = currentStreamId
            val position = player.currentPosition
            // Skips an unset stream id and a position of zero.
            if (id > 0 && position > 0L) {
                resumeRepository.save(id, position)
            }
        }
    }

    fun stopHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    // Applies a track chosen in the audio, subtitle or quality menu to the player.
    fun selectTrack(option: TrackOption) {
        // Re-enables the track type first, in case it was turned off, then overrides that type's
        // selection with the chosen track of the group; other track types keep their parameters.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(option.type, false)
            .setOverrideForType(TrackSelectionOverride(option.group, option.trackIndex))
            .build()
    }

    fun setBuffering(buffering: Boolean) {
        mainState.update { state ->
            if (state is Active) state.copy(buffering = buffering) else state
        }
    }

    // Display name for a track language code; null for empty or undetermined codes.
    fun languageName(code: String?): String? {
        // Trims the code and treats "und", the undetermined language code, like an empty one.
        val tag = code?.trim()?.takeIf { it.isNotEmpty() && !it.equals("und", ignoreCase = true) } ?: return null
        // If the locale has no display name, or building it throws, the raw code is returned.
        return runCatching { Locale(tag).displayLanguage.ifBlank { tag } }.getOrDefault(tag)
    }

    fun trackLabel(index: Int): String =
        getApplication<Application>().getString(R.string.player_track_index, index + 1)

    override fun onCleared() {
        cancelPendingLoad()
        liveJob?.cancel()
        epgJob?.cancel()
        // The listener is removed before release so no further events reach the router.
        player.removeListener(playerListener)
        player.release()
    }

}
