/*
 * Loads the state for a novela's detail screen: loadNovela fetches the novela and its first
 * episode in parallel and publishes a single NovelasDetailUiState through state. Each call cancels
 * the previous load before starting its own.
 */
package app.novelas

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.AuthRepositoryProvider
import com.melrelin.app.core.data.NovelasRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NovelasViewModel2(application: Application) : AndroidViewModel(application) {
    val repository: NovelasRepository = AuthRepositoryProvider.novelasRepository(application)
    private val uiState = MutableStateFlow(NovelasDetailUiState())
    val state: StateFlow<NovelasDetailUiState> = uiState.asStateFlow()
    private var loadJob: Job? = null

    fun loadNovela(novelaId: String) {
        // Cancelling the earlier job and resetting to loading first stops a slower previous fetch
        // from showing another novela's data over this one.
        loadJob?.cancel()
        uiState.value = NovelasDetailUiState(loading = true)
        loadJob = viewModelScope.launch {
            try {
                coroutineScope {
                    // Both requests run concurrently inside coroutineScope, so a failure in either
                    // one cancels the other and reaches the catch below.
                    val episode = async { repository.firstEpisode(novelaId) }
                    val novela = async { repository.novela(novelaId) }
                    // A null episode gives episodeId null and locked false, because null == true
                    // evaluates to false.
                    uiState.value = NovelasDetailUiState(
                        loading = false,
                        novela = novela.await(),
                        episodeId = episode.await()?.episodeId,
                        locked = episode.await()?.locked == true,
                    )
                }
            } catch (t: Throwable) {
                // Cancellation is rethrown so that loadJob?.cancel() ends the coroutine quietly
                // instead of replacing the state with the error message.
                if (t is CancellationException) throw t
                uiState.value = NovelasDetailUiState(
                    loading = false,
                    error = "N\u00e3o foi poss\u00edvel carregar a novela",
                )
            }
        }
    }
}
