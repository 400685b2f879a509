package app.novelas

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.AuthRepositoryProvider
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import app.player.PlayerEventRouter
import com.melrelin.app.core.data.ResumeRepository
import com.melrelin.app.core.data.SeriesHistoryEntry
import com.melrelin.app.core.data.SeriesHistoryRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Player for novelas: owns the player instance and saves the playback
 * position of the current episode.
 */
class NovelasPlayerViewModel(application: Application) : AndroidViewModel(application) {
    val player: ExoPlayer = ExoPlayer.Builder(application).apply {
        setAudioAttributes(AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(), true)
        setHandleAudioBecomingNoisy(true)
    }.build()

    internal val repository = AuthRepositoryProvider.novelasRepository(application)
    internal val resumeRepository: ResumeRepository = AuthRepositoryProvider.resumeRepository(application)
    internal val seriesHistoryRepository: SeriesHistoryRepository = AuthRepositoryProvider.seriesHistoryRepository(application)

    internal val uiState = MutableStateFlow(NovelasPlayerUiState())
    val state: StateFlow<NovelasPlayerUiState> = uiState.asStateFlow()

    var playing: Boolean = false
    internal var currentEpisodeId: String = ""
    internal var progressJob: Job? = null
    private val eventRouter = PlayerEventRouter(this, 2)

    init {
        player.addListener(eventRouter)
    }

    /**
     * The order here is: cancel the pending save, pass the router registered in init to X, then
     * call W.
     */
    override fun onCleared() {
        progressJob?.cancel()
        player.removeListener(eventRouter)
        player.release()
    }

    fun startSaving() {
        // Each call launches a separate one-off save in viewModelScope, so it stops when the view
        // model is cleared.
        viewModelScope.launch {
            saveProgress()
        }
    }

    /**
     * The history step of the player start (androidx.lifecycle.b0_2 case 12): fetches the novela
     * [novelaId] and records it with [episodeId] as a "novelashort" entry labelled "Completo". A
     * failed fetch is treated like a missing novela: nothing is recorded.
     */
    internal suspend fun recordHistory(novelaId: String, episodeId: String) {
        val novela = runCatching { repository.novela(novelaId) }.getOrNull() ?: return
        val entry = SeriesHistoryEntry(novelaId, "novelashort", novela.title, repository.posterUrl(novela.posterPath), episodeId, "Completo")
        seriesHistoryRepository.record(entry)
    }

    internal suspend fun saveProgress() {
        val position = player.currentPosition
        // A position of zero or less is never saved. Masking with 0x7fffffff clears the sign bit,
        // so a hash of -1 becomes 2147483647.
        if (position > 0L) {
            // Resume ids are ints, so a novela episode is keyed by a non-negative
            // hash of its prefixed string id.
            resumeRepository.save(("novela_$currentEpisodeId").hashCode() and 0x7fffffff, position)
        }
    }
}
