/*
 * Loads one dorama's detail through the repository and exposes it as a read-only StateFlow.
 * loadDetail cancels any earlier request, resets the state to loading and starts a coroutine in
 * viewModelScope that replaces the state with either the detail or the error.
 */
package app.screens

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.AuthRepositoryProvider
import com.melrelin.app.core.data.DoramasRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DoramaDetailViewModel(app: Application) : AndroidViewModel(app) {
    val repository: DoramasRepository = AuthRepositoryProvider.doramasRepository(app)
    private val _uiState = MutableStateFlow(DoramaDetailUiState())
    val state = _uiState.asStateFlow()
    private var detailJob: Job? = null

    fun loadDetail(seriesId: String) {
        // Cancelling first keeps a slower earlier request from overwriting a newer series' result.
        detailJob?.cancel()
        _uiState.value = DoramaDetailUiState(loading = true)
        detailJob = viewModelScope.launch {
            loadDoramaDetail(seriesId, _uiState)
        }
    }

    // Publishes the detail, or the error text when the request fails.
    private suspend fun loadDoramaDetail(id: String, state: MutableStateFlow<DoramaDetailUiState>) {
        state.value = try {
            DoramaDetailUiState(loading = false, detail = repository.detail(id))
        } catch (e: CancellationException) {
            // Rethrown so that cancellation by a newer loadDetail, or by the cleared ViewModel, is
            // not shown as an error.
            throw e
        } catch (e: Exception) {
            DoramaDetailUiState(loading = false, error = "N\u00e3o foi poss\u00edvel carregar o dorama")
        }
    }
}
