package app.tasks

import androidx.lifecycle.viewModelScope
import app.screens.DetailViewModel
import app.screens.PlaybackTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Starts the dorama player on [episodeId]: takes the bearer for the stream, loads the series (for
 * the title, the episode list and history), then plays from 10 s before the saved position and
 * starts the progress jobs (save every 5 s, position every 500 ms).
 */
class ResumeJob(private val viewModel: DetailViewModel, private val episodeId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.authToken = viewModel.repository.bearer()
            viewModel.seriesUrl?.let { DetailViewModel.loadDetail(viewModel, it) }
            val position = viewModel.resumeRepository.position(DetailViewModel.resumeKey(episodeId))
            viewModel.playEpisode(episodeId, if (position > 0L) (position - 10000L).coerceAtLeast(0L) else null)
            viewModel.detailJob = viewModel.viewModelScope.launch(block = PlaybackTracker(viewModel, 2))
            viewModel.streamJob = viewModel.viewModelScope.launch(block = PlaybackTracker(viewModel, 3))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            viewModel.uiState.update { it.copy(error = "Falha ao iniciar o v\u00eddeo.") }
        }
    }
}
