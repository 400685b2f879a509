package app.novelas

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepositoryProvider
import app.player.PlayerEventRouter
import c4.a_2
import com.melrelin.app.core.data.ResumeRepository
import com.melrelin.app.core.data.SeriesHistoryRepository
import g4.d0_2
import g4.o_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import z3.e_2

/**
 * Player for novelas: owns the player instance and saves the playback
 * position of the current episode.
 */
class NovelasPlayerViewModel(application: Application) : AndroidViewModel(application) {
    val player: d0_2 = o_2(application).apply {
        b(e_2(3))
        a_2.i(!v)
        k = true
    }.a()

    private val novelasRepository = AuthRepositoryProvider.novelasRepository(application)
    private val resumeRepository: ResumeRepository = AuthRepositoryProvider.resumeRepository(application)
    @Suppress("unused")
    private val seriesHistoryRepository: SeriesHistoryRepository = AuthRepositoryProvider.seriesHistoryRepository(application)

    private val _state = MutableStateFlow(NovelasPlayerUiState())
    val state: StateFlow<NovelasPlayerUiState> = _state.asStateFlow()

    var playbackEnded: Boolean = false
    private var currentEpisodeId: String = ""
    private var saveJob: Job? = null
    private val eventRouter = PlayerEventRouter(this, 2)

    init {
        player.l.a(eventRouter)
    }

    /**
     * The order here is: cancel the pending save, pass the router registered in init to X, then
     * call W.
     */
    override fun onCleared() {
        saveJob?.cancel()
        player.X(eventRouter)
        player.W()
    }

    fun startSaving() {
        // Each call launches a separate one-off save in viewModelScope, so it stops when the view
        // model is cleared.
        viewModelScope.launch {
            saveProgress()
        }
    }

    private suspend fun saveProgress() {
        val position = player.H()
        // A position of zero or less is never saved. Masking with 0x7fffffff clears the sign bit,
        // so a hash of -1 becomes 2147483647.
        if (position > 0L) {
            // Resume ids are ints, so a novela episode is keyed by a non-negative
            // hash of its prefixed string id.
            resumeRepository.save(("novela_$currentEpisodeId").hashCode() and 0x7fffffff, position)
        }
    }
}
