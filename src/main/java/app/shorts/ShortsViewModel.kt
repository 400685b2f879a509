package app.shorts

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.AuthRepositoryProvider
import app.player.PlayerEventRouter
import com.doramasbr.tv.R
import com.melrelin.app.core.data.ShortAudio
import com.melrelin.app.core.data.ShortEpisodeView
import com.melrelin.app.core.data.ShortLikeRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.Locale

class ShortsViewModel(
    app: Application,
) : AndroidViewModel(app) {
    private val curtasRepository = AuthRepositoryProvider.curtasRepository(app)
    internal val resumeRepository = AuthRepositoryProvider.resumeRepository(app)
    /**
     * The lock re-checks the field, so concurrent view models create the shared like repository at
     * most once and later ones reuse it.
     */
    internal val likeRepository = AuthRepositoryProvider.likeRepository
        ?: synchronized(AuthRepositoryProvider) {
        AuthRepositoryProvider.likeRepository ?: ShortLikeRepository(
            app.applicationContext,
            AuthRepositoryProvider.sessionRepository(app),
        ).also { AuthRepositoryProvider.likeRepository = it }
    }
    internal val historyRepository = AuthRepositoryProvider.shortsHistoryRepository(app)
    internal val player: g4.d0_2 = run {
        val builder = g4.o_2(app)
        builder.b(z3.e_2(3))
        c4.a_2.i(!builder.v)
        builder.k = true
        builder.a()
    }
    private val uiState = MutableStateFlow<ScreenState>(LoadingState)
    val uiStateFlow: StateFlow<ScreenState> = uiState.asStateFlow()
    internal val progressState = MutableStateFlow(PlaybackProgress.EMPTY)
    val progressFlow: StateFlow<PlaybackProgress> = progressState.asStateFlow()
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
     * One event can be buffered without suspending the sender.
     */
    private val events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<String> = events.asSharedFlow()
    private val playerListener = PlayerEventRouter(this, 4)

    internal var isLoading = false
    internal var pageSize = 4
    internal var itemCount = 0
    internal var episodes: List<ShortEpisodeView> = emptyList()
    internal var seriesSlug = ""
    internal var seriesTitle = ""
    internal var coverUrl: String? = null
    internal var authToken: String? = null
    internal var autoPlayEnabled = false
    /**
     * -1 means no episode is chosen; saveProgress writes only for numbers above zero.
     */
    internal var episodeNumber = -1
    internal var pendingNumber = -1
    internal var subsOff = true
    internal var manualSubs = false
    private var selectedLang: String? = null
    private var selectedSubs: String? = null

    private var saveJob: Job? = null
    private var pollJob: Job? = null

    init {
        player.l.a(playerListener)
        player.d0(0)
    }

    /**
     * Jobs are cancelled before the player is released so no loop reads it afterwards.
     */
    override fun onCleared() {
        cancelJobs()
        player.X(playerListener)
        player.W()
    }

    /**
     * Zero positions are skipped so a player that has not started never overwrites a resume point
     * with zero.
     */
    internal suspend fun saveProgress() {
        val number = episodeNumber
        val position = player.H()
        if (number > 0 && position > 0L) {
            resumeRepository.save(resumeKey(number), position)
        }
    }

    internal fun updateBuffering(buffering: Boolean) {
        uiState.update { state ->
            if (state is PlayingState) state.copy(buffering = buffering) else state
        }
    }

    /**
     * With no subtitle selected, type 3 is turned off and subLangState is cleared; otherwise type
     * 3 is enabled and subs is passed to the builder.
     */
    fun applySubtitleSelection() {
        val subs = selectedSubs
        if (subs == null) {
            subLangState.value = ""
        }
        val builder = t4.i_2(player.Q())
        if (subs == null) {
            builder.g(3, true)
        } else {
            builder.g(3, false)
            builder.c(subs)
        }
        player.e0(t4.j_2(builder))
    }

    fun showLocked() {
        cancelJobs()
        player.c0(false)
        player.m()
        val free = pageSize
        // Never negative: itemCount 3 with pageSize 4 gives 0 locked, and 10 gives 6.
        val locked = (itemCount - free).coerceAtLeast(0)
        uiState.value = LockedState(seriesTitle, free, locked)
    }

    fun playAudio(audio: ShortAudio, startPositionMs: Long, restoreResume: Boolean) {
        if (audio.hls.isBlank()) {
            val message = getApplication<Application>().getString(R.string.player_error_body)
            uiState.value = ErrorState(message)
            return
        }
        selectedLang = audio.lang
        // A manual choice is kept across episodes. Otherwise the first tag starting with "pt" is
        // preferred, then the first listed tag, or none when subsOff.
        if (!manualSubs) {
            selectedSubs = if (!subsOff) {
                audio.subs.firstOrNull { it.startsWith("pt", ignoreCase = true) }
                    ?: audio.subs.firstOrNull()
            } else {
                null
            }
        }
        // Periodic saving stops while the media is replaced and restarts at the end of this
        // method.
        saveJob?.cancel()
        subLangState.value = ""
        progressState.value = PlaybackProgress.EMPTY

        val subtitles = audio.subs.map { lang ->
            val uri = Uri.parse(curtasRepository.subtitleUrl(audio.episodeId, lang))
            val subtitleBuilder = h6.v_2()
            subtitleBuilder.b = uri
            subtitleBuilder.c = z3.f0_2.l("text/vtt")
            subtitleBuilder.d = lang
            z3.y_2(subtitleBuilder)
        }
        val clipping = x4.q_2()
        u5.a_2()
        val live = z3.t_2()
        val requestMetadata = z3.w_2.a
        val hlsUri = Uri.parse(audio.hls)
        val localConfiguration = z3.v_2(
            hlsUri,
            null,
            null,
            Collections.emptyList(),
            b8.g0_2.k(subtitles),
            -9223372036854775807L,
        )
        val mediaItem = z3.z_2(
            "",
            z3.s_2(clipping),
            localConfiguration,
            z3.u_2(live),
            z3.c0_2.y,
            requestMetadata,
        )

        val httpFactory = e4.m_2()
        httpFactory.m = true
        val token = authToken
        // The token is sent unchanged as the Authorization value; a null or blank token sends no
        // header.
        val headers = if (!token.isNullOrBlank()) mapOf("Authorization" to token) else emptyMap()
        if (headers.isNotEmpty()) {
            httpFactory.a(headers)
        }
        val mediaSource: q4.a_2 = q4.n_2(httpFactory).b(mediaItem)
        player.k0()
        val sources = Collections.singletonList(mediaSource)
        player.k0()
        player.a0(sources)
        player.V()
        applySubtitleSelection()

        var startAt = startPositionMs
        // On restore the saved position is read asynchronously and seeked once found, so
        // startPositionMs is ignored.
        if (restoreResume) {
            val number = episodeNumber
            viewModelScope.launch { ShortsSyncCoroutine(2, this@ShortsViewModel, number).run() }
            startAt = 0L
        }
        if (startAt > 0L) {
            player.p(5, startAt)
        }
        player.c0(true)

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
        // The next-episode flag is true only when the current episode exists and is not last:
        // index 2 of 5 gives true, index 4 gives false.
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
            player.j(),
            true,
        )

        // Each job is cancelled before it is relaunched, so at most one poll loop and one save
        // loop run at a time.
        pollJob?.cancel()
        pollJob = viewModelScope.launch { PlaybackSyncCoroutine(2, this@ShortsViewModel).run() }
        saveJob?.cancel()
        saveJob = viewModelScope.launch { PlaybackSyncCoroutine(1, this@ShortsViewModel).run() }
    }

    /**
     * Masking the sign bit keeps the key non-negative when hashCode is negative. Different slugs
     * or numbers can still produce the same key.
     */
    fun resumeKey(number: Int): Int =
        ("short_" + seriesSlug + "_" + number).hashCode() and 0x7fffffff

    fun reloadEpisode() {
        // Does nothing when the current episode or its audios are missing. Otherwise it prefers
        // the selected language and falls back to the first audio.
        val current = episodes.firstOrNull { it.number == episodeNumber } ?: return
        val audio = current.audios.firstOrNull { it.lang == selectedLang }
            ?: current.audios.firstOrNull()
            ?: return
        playAudio(audio, 0L, true)
    }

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
