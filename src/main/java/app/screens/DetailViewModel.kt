package app.screens

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.AuthRepositoryProvider
import app.player.PlaybackListener
import com.melrelin.app.core.data.DoramaEpisode
import com.melrelin.app.core.data.DoramasRepository
import com.melrelin.app.core.data.ResumeRepository
import com.melrelin.app.core.data.SeriesHistoryRepository
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Owns the player and releases it in onCleared; episode data arrives through
 * loadEpisodesCoroutine.
 */
class DetailViewModel(app: Application) : AndroidViewModel(app) {

    var seriesUrl: String? = null
    var posterUrl: String? = null
    var seekPending = false

    var detailJob: Job? = null
    var streamJob: Job? = null

    private val repository: DoramasRepository = AuthRepositoryProvider.doramasRepository(app)
    private val resumeRepository: ResumeRepository = AuthRepositoryProvider.resumeRepository(app)
    private val seriesHistoryRepository: SeriesHistoryRepository = AuthRepositoryProvider.seriesHistoryRepository(app)
    val player: g4.d0_2

    init {
        val builder = g4.o_2(app)
        builder.b(z3.e_2(3))
        c4.a_2.i(!builder.v)
        builder.k = true
        player = builder.a()
    }

    private val _uiState = MutableStateFlow(DoramaPlayerUiState())
    val uiState: StateFlow<DoramaPlayerUiState> = _uiState.asStateFlow()

    private var episodeId = ""
    private var episodes: List<DoramaEpisode> = emptyList()
    private var seriesName = ""
    var authToken = ""

    private val playerListener = PlaybackListener(this, 1)

    /**
     * Property initializers and init blocks run in declaration order, so player is already
     * assigned here.
     */
    init {
        player.l.a(playerListener)
    }

    fun playEpisode(episodeIdInput: String, seekMs: Long?) {
        // Set before loadStream so the title label and history entry use this episode.
        episodeId = episodeIdInput
        loadStream()
        // Every stream request carries the auth header.
        val dataSourceFactory = e4.m_2()
        dataSourceFactory.m = true
        dataSourceFactory.a(mapOf("Authorization" to authToken))
        val streamUrl = repository.streamUrl(episodeIdInput)
        val uri = if (streamUrl == null) null else Uri.parse(streamUrl)
        val localConfiguration = if (uri != null) {
            z3.v_2(uri, null, null, Collections.EMPTY_LIST, b8.x0_2.n, -9223372036854775807L)
        } else {
            null
        }
        val mediaItem = z3.z_2("", z3.s_2(x4.q_2()), localConfiguration, z3.u_2(z3.t_2()), z3.c0_2.y, z3.w_2.a)
        val extractorFactory = c5.a_2(x4.k_2(), 13)
        val loadErrorPolicy = n4.a0_2(29)
        // A media item without a stream URI cannot be played.
        localConfiguration!!
        val mediaSource = q4.p0_2(mediaItem, dataSourceFactory, extractorFactory, j4.h_2.a_3, loadErrorPolicy, 1048576)
        player.k0()
        val sources = Collections.singletonList(mediaSource)
        player.k0()
        player.a0(sources)
        player.V()
        // A null or zero seekMs leaves the start position to the player.
        if (seekMs != null && seekMs > 0L) {
            player.p(5, seekMs)
        }
        player.c0(true)
    }

    fun seekBy(seekMs: Long) {
        var dur = player.M()
        // -9223372036854775807 is Long.MIN_VALUE + 1; mapping it to 0 skips the upper clamp.
        if (dur == -9223372036854775807L) dur = 0L
        var pos = player.H() + seekMs
        // Position 5000 with seekMs -8000 gives -3000, clamped to 0; with duration 60000, 58000 +
        // 10000 clamps to 60000.
        if (pos < 0) pos = 0
        if (dur > 0) {
            pos = pos.coerceAtMost(dur)
        }
        player.p(5, pos)
        // Update UI immediately
        _uiState.update { it.copy(currentPosition = pos) }
    }

    fun loadStream() {
        val episode = episodes.find { it.id == episodeId }
        // Season 2, episode 5 gives "T2 E5"; an id missing from episodes gives an empty label.
        val label = if (episode != null) "T${episode.season} E${episode.episode}" else ""
        _uiState.update { it.copy(title = seriesName, subtitle = label) }
        // History is saved only when a series URL is set and the name is not blank.
        val item = seriesUrl ?: return
        if (seriesName.isBlank()) return
        // Captured so the launched save keeps this id even if episodeId changes first.
        val currentEpisodeId = episodeId
        viewModelScope.launch {
            seriesHistoryRepository.save(item, seriesName, posterUrl, currentEpisodeId, label)
        }
    }

    suspend fun loadEpisodesCoroutine(c: DetailViewModel, newSeriesUrl: String) {
        try {
            val detail = c.repository.detail(newSeriesUrl)
            c.episodes = detail.episodes
            c.seriesName = detail.name
            c.posterUrl = c.repository.posterUrl(detail.posterPath)
            c.loadStream()
        } catch (e: Exception) {
            // Only episodes is reset; seriesName and posterUrl keep earlier values and loadStream
            // is skipped.
            c.episodes = emptyList()
        }
    }

    fun saveResume() {
        viewModelScope.launch {
            savePosition()
        }
    }

    suspend fun savePosition() {
        val position = player.H()
        // A zero position writes nothing, leaving any earlier saved value in place.
        if (position > 0L) {
            resumeRepository.save(resumeKey(episodeId), position)
        }
    }

    override fun onCleared() {
        detailJob?.cancel()
        streamJob?.cancel()
        // The listener is removed before W() is called.
        player.X(playerListener)
        player.W()
    }

    companion object {
        // Non-negative key for the episode's saved position.
        @JvmStatic
        fun resumeKey(episodeId: String): Int {
            // Masking clears the sign bit, so a hash of -1 becomes 2147483647; distinct ids can
            // share a key.
            return ("dorama_" + episodeId).hashCode() and 0x7fffffff
        }
    }
}
