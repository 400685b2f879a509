package app.novelas

import kotlinx.coroutines.CoroutineScope

// Coroutine bodies launched by NovelasViewModel; caseIndex picks which one runs.
internal class NovelasLoadLambda(private val caseIndex: Int, private val viewModel: NovelasViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = when (caseIndex) {
        0 -> viewModel.fetchGenres()
        // Passes the loaded item count as the page, so results extend the current list.
        1 -> viewModel.loadPage(viewModel.state.value.items.size)
        else -> viewModel.loadPage(0)
    }
}
