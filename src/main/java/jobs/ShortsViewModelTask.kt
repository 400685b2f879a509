package jobs

import app.shorts.ActiveState
import app.shorts.ShortsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Work launched on the curtas player's view model; kind 4 toggles the like of the curta in the
 * like store and shows the stored value.
 */
class ShortsViewModelTask(
    private val viewModel: ShortsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val liked = viewModel.likeRepository.toggle(viewModel.seriesSlug)
        viewModel.autoPlayEnabled = liked // the liked flag the next episodes' states carry
        viewModel.uiState.update { if (it is ActiveState) it.copy(liked = liked) else it }
    }
}
