/*
 * Holds playback for one shorts series screen: an ExoPlayer, the episode list and StateFlows for
 * the screen, progress, feed and subtitle language that the UI collects. load fills the episodes
 * through ShortDetailLoadTask, then selectEpisode either shows the lock or records history and
 * calls reloadEpisode, which picks an audio track for playAudio. playAudio builds an HLS item with
 * VTT subtitles and an optional auth header, publishes a PlayingState and starts two jobs, one
 * polling progress and one saving the resume position. showLocked and onCleared cancel those jobs,
 * and onCleared also releases the player.
 */
package app.shorts

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import app.player2.PlaybackProgress
import app.player2.ShortDetailLoadTask
import app.data.AuthRepositoryProvider
import app.player.PlayerEventRouter
import com.doramasbr.tv.R
import com.melrelin.app.core.data.ShortAudio
import com.melrelin.app.core.data.ShortEpisodeView
import com.melrelin.app.core.data.ShortLikeRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.Locale

class ShortsViewModel(
    app: Application,
) : AndroidViewModel(app) {
    internal val curtasRepository = AuthRepositoryProvider.curtasRepository(app)
    internal val resumeRepository = AuthRepositoryProvider.resumeRepository(app)
    /**
     * The shared like repository is made under a lock on AuthRepositoryProvider with a second null
     * check, so two view models created at once do not each build and store their own.
     */
    internal val likeRepository = AuthRepositoryProvider.likeRepository
        ?: synchronized(AuthRepositoryProvider) {
        AuthRepositoryProvider.likeRepository ?: ShortLikeRepository(
            app.applicationContext,
            AuthRepositoryProvider.sessionRepository(app),
        ).also { AuthRepositoryProvider.likeRepository = it }
    }
    internal val historyRepository = AuthRepositoryProvider.shortsHistoryRepository(app)
    internal val player: ExoPlayer = run {
        val builder = ExoPlayer.Builder(app)
        // Playback pauses when audio becomes noisy, such as when headphones are unplugged.
        builder.setHandleAudioBecomingNoisy(true)
        builder.build()
    }
    /**
     * Starts as LoadingState until playAudio, showLocked or an error sets another state.
     */
    internal val uiState = MutableStateFlow<ScreenState>(LoadingState)
    val uiStateFlow: StateFlow<ScreenState> = uiState.asStateFlow()
    internal val progressState = MutableStateFlow(PlaybackProgress.EMPTY)
    val progressFlow: StateFlow<PlaybackProgress> = progressState.asStateFlow()
    /**
     * Empty placeholder feed until the loader publishes one; event ignores feeds that are not
     * ready.
     */
    internal val episodesState = MutableStateFlow(
        ShortFeed(
            "",
            "",
            null,
            emptyList(),
            0,
            false,
            false,
        ),
    )
    val episodesFlow: StateFlow<ShortFeed> = episodesState.asStateFlow()
    internal val subLangState = MutableStateFlow("")
    val subLangFlow: StateFlow<String> = subLangState.asStateFlow()
    /**
     * One extra buffer slot lets an event be emitted without suspending while no collector is
     * waiting.
     */
    private val events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<String> = events.asSharedFlow()
    private val playerListener = PlayerEventRouter(this, 4)

    internal var isLoading = false
    /**
     * showLocked uses this as the number of free episodes.
     */
    internal var pageSize = 4
    internal var itemCount = 0
    internal var episodes: List<ShortEpisodeView> = emptyList()
    internal var seriesSlug = ""
    internal var seriesTitle = ""
    internal var coverUrl: String? = null
    internal var authToken: String? = null
    internal var autoPlayEnabled = false
    /**
     * -1 means no episode is selected; saveProgress skips any number below 1.
     */
    internal var episodeNumber = -1
    internal var pendingNumber = -1
    /**
     * Subtitles start off, so playAudio selects none until this is cleared or subtitles are chosen
     * by hand.
     */
    internal var subsOff = true
    internal var manualSubs = false
    internal var selectedLang: String? = null
    internal var selectedSubs: String? = null

    private var saveJob: Job? = null
    private var pollJob: Job? = null

    init {
        player.addListener(playerListener)
        player.repeatMode = Player.REPEAT_MODE_OFF
    }

    /**
     * Jobs are cancelled before release so neither loop reads the player afterwards.
     */
    override fun onCleared() {
        cancelJobs()
        player.removeListener(playerListener)
        player.release()
    }

    /**
     * A position of 0 is not saved, so a fresh start never overwrites an earlier saved position.
     */
    internal suspend fun saveProgress() {
        val number = episodeNumber
        val position = player.currentPosition
        if (number > 0 && position > 0L) {
            resumeRepository.save(resumeKey(number), position)
        }
    }

    internal fun updateBuffering(buffering: Boolean) {
        // Only PlayingState carries a buffering flag; every other state passes through unchanged.
        uiState.update { state ->
            if (state is PlayingState) state.copy(buffering = buffering) else state
        }
    }

    fun applySubtitleSelection() {
        val subs = selectedSubs
        if (subs == null) {
            subLangState.value = ""
        }
        // Parameters are rebuilt from the current ones, so other track preferences are kept; a
        // null selection turns text tracks off, otherwise they are on with that language
        // preferred.
        val builder = player.trackSelectionParameters.buildUpon()
        if (subs == null) {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
        } else {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
            builder.setPreferredTextLanguage(subs)
        }
        player.trackSelectionParameters = builder.build()
    }

    fun showLocked() {
        cancelJobs()
        player.playWhenReady = false
        player.stop()
        val free = pageSize
        // Example: pageSize 4 and itemCount 10 show 4 free and 6 locked; an itemCount below
        // pageSize gives 0 locked.
        val locked = (itemCount - free).coerceAtLeast(0)
        uiState.value = LockedState(seriesTitle, free, locked)
    }

    fun playAudio(audio: ShortAudio, startPositionMs: Long, restoreResume: Boolean) {
        // A blank stream URL only sets ErrorState; the player and jobs are left as they were.
        if (audio.hls.isBlank()) {
            val message = getApplication<Application>().getString(R.string.player_error_body)
            uiState.value = ErrorState(message)
            return
        }
        selectedLang = audio.lang
        // A manual choice is kept; otherwise the first tag starting with "pt" in any case wins,
        // then the first tag, or none when subtitles are off. Example: ["en", "PT-BR"] picks
        // "PT-BR".
        if (!manualSubs) {
            selectedSubs = if (!subsOff) {
                audio.subs.firstOrNull { it.startsWith("pt", ignoreCase = true) }
                    ?: audio.subs.firstOrNull()
            } else {
                null
            }
        }
        // episodeNumber already names the new episode here, so a periodic save now would store the
        // old position under its key.
        saveJob?.cancel()
        subLangState.value = ""
        progressState.value = PlaybackProgress.EMPTY

        // Each subtitle language is side-loaded as a WebVTT track from the URL curtasRepository
        // builds for that episode and language.
        val subtitles = audio.subs.map { lang ->
            val uri = Uri.parse(curtasRepository.subtitleUrl(audio.episodeId, lang))
            val subtitleBuilder = MediaItem.SubtitleConfiguration.Builder(uri)
            subtitleBuilder.setMimeType(MimeTypes.TEXT_VTT)
            subtitleBuilder.setLanguage(lang)
            subtitleBuilder.build()
        }
        val hlsUri = Uri.parse(audio.hls)
        val mediaItem = MediaItem.Builder()
            .setUri(hlsUri)
            .setSubtitleConfigurations(subtitles)
            .build()

        val httpFactory = DefaultHttpDataSource.Factory()
        // Redirects may switch between http and https.
        httpFactory.setAllowCrossProtocolRedirects(true)
        val token = authToken
        // The token is sent as the Authorization value as-is, and only when it is not blank.
        val headers = if (!token.isNullOrBlank()) mapOf("Authorization" to token) else emptyMap()
        if (headers.isNotEmpty()) {
            httpFactory.setDefaultRequestProperties(headers)
        }
        val mediaSource: MediaSource = DefaultMediaSourceFactory(httpFactory).createMediaSource(mediaItem)
        val sources = Collections.singletonList(mediaSource)
        // Replaces whatever the player had queued with this single source.
        player.setMediaSources(sources)
        player.prepare()
        applySubtitleSelection()

        var startAt = startPositionMs
        // With restoreResume the caller's start position is ignored and a kind-2 step seeks to the
        // saved position instead, after prepare.
        if (restoreResume) {
            val number = episodeNumber
            viewModelScope.launch { ShortsSyncCoroutine(2, this@ShortsViewModel, number).run() }
            startAt = 0L
        }
        if (startAt > 0L) {
            player.seekTo(startAt)
        }
        player.playWhenReady = true

        // The "has next" flag needs the current episode found and not last: with 5 episodes, index
        // 3 gives true, while index 4 or -1 give false.
        val index = episodes.indexOfFirst { it.number == episodeNumber }
        val current = episodes.firstOrNull { it.number == episodeNumber }
        val audioOptions = (current?.audios ?: emptyList()).map {
            AudioOption(it.lang, languageName(it.lang), it.lang == selectedLang)
        }
        val subtitleOptions = current?.audios
            ?.firstOrNull { it.lang == selectedLang }
            ?.subs
            ?.map { SubtitleOption(it, languageName(it)) }
            ?: emptyList()
        val episodeItems = episodes.map {
            EpisodeChip(it.number, it.number == episodeNumber, it.locked)
        }
        uiState.value = PlayingState(
            seriesTitle,
            episodeNumber,
            episodes.size,
            index >= 0 && index < episodes.lastIndex,
            audioOptions,
            selectedLang,
            subtitleOptions,
            selectedSubs,
            episodeItems,
            autoPlayEnabled,
            player.isPlaying,
            true,
        )

        // Both jobs are replaced, so at most one poller and one saver run per view model.
        pollJob?.cancel()
        pollJob = viewModelScope.launch { PlaybackSyncCoroutine(2, this@ShortsViewModel).run() }
        saveJob?.cancel()
        saveJob = viewModelScope.launch { PlaybackSyncCoroutine(1, this@ShortsViewModel).run() }
    }

    fun resumeKey(number: Int): Int =
        ("short_" + seriesSlug + "_" + number).hashCode() and 0x7fffffff

    /**
     * Keeps the selected language when the episode has it, else its first audio; returns with no
     * change when either is missing, and always resumes from the saved position.
     */
    fun reloadEpisode() {
        val current = episodes.firstOrNull { it.number == episodeNumber } ?: return
        val audio = current.audios.firstOrNull { it.lang == selectedLang }
            ?: current.audios.firstOrNull()
            ?: return
        playAudio(audio, 0L, true)
    }

    fun appContext(): Context = getApplication()

    // The names the player listener and the loader use for members above.
    internal val screenState get() = uiState
    internal val subtitleText get() = subLangState
    internal val currentEpisodeNumber get() = episodeNumber
    /**
     * Inverse of subsOff: true means subtitles are chosen automatically.
     */
    internal var autoSubs: Boolean
        get() = !subsOff
        set(value) { subsOff = !value }
    fun stopProgressSync() = cancelJobs()
    fun setBuffering(buffering: Boolean) = updateBuffering(buffering)
    val episodeLoader = EpisodeLoader()

    /** Plays episode numbers through the lock decision. */
    inner class EpisodeLoader {
        fun load(number: Int) = selectEpisode(number)
    }

    /** Loads the curta's detail, then opens episode [number], or the first one when it is missing. */
    fun load(shortId: String, number: Int) {
        // Reset before loading so the loader's value, if any, is the one acted on; a number above
        // 0 is then selected once the detail is in.
        pendingNumber = -1
        viewModelScope.launch {
            ShortDetailLoadTask().loadDetail(this@ShortsViewModel, shortId, number)
            if (pendingNumber > 0) selectEpisode(pendingNumber)
        }
    }

    /** The lock decision: a locked episode shows the lock; a free one plays and enters the history. */
    fun selectEpisode(number: Int) {
        // Unknown numbers are ignored; episodeNumber is set before the lock check so the lock
        // screen, history and resume key all refer to it.
        if (episodes.none { it.number == number }) return
        episodeNumber = number
        if (episodes.first { it.number == number }.locked) {
            showLocked()
            return
        }
        // History is recorded in its own coroutine, alongside the reload.
        viewModelScope.launch { ShortsSyncCoroutine(1, this@ShortsViewModel, number).run() }
        reloadEpisode()
    }

    /** After a 403 on the stream the detail is loaded again, so an episode now locked shows the lock. */
    fun refreshStream() = load(seriesSlug, episodeNumber)

    /** The curtas pager shows page [page]: the feed's episode at that page plays (through the lock). */
    fun onPageSelected(page: Int) {
        // An out-of-range page is ignored, and the episode already playing is not restarted.
        val option = episodesState.value.episodes.getOrNull(page) ?: return
        if (option.number != episodeNumber) selectEpisode(option.number)
    }

    /** The page the pager scrolls to: the start page of each feed loaded. */
    val event: Flow<Int> get() = episodesState.filter { it.ready }.map { it.startIndex }

    private fun cancelJobs() {
        pollJob?.cancel()
        saveJob?.cancel()
    }

    companion object {
        @JvmStatic
        fun languageName(tag: String): String {
            val clean = tag.trim()
            return when (clean.lowercase()) {
                "pt-br", "pt_br", "por", "pt" -> "Português"
                "eng", "en" -> "English"
                "spa", "es", "es-419" -> "Español"
                else -> runCatching { Locale(clean).displayLanguage }
                    .getOrNull()
                    ?.takeIf { it.isNotBlank() } ?: clean
            }
        }
    }

}
