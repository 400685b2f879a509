/*
 * Waits 300 ms, then asks the view model's repository for up to 24 matches for the query and
 * writes them into the shared UI state. It also clears the searching flag. Any failure other than
 * cancellation leaves an empty result list instead.
 */
package app.screens

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedSearch(
    val viewModel: DoramasViewModel,
    val query: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Aguarda 300 ms e executa a busca; em caso de erro, limpa os resultados.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState
        delay(300)
        try {
            val res = viewModel.repository.search(query, 24)
            // Retries compare-and-set until no concurrent write slipped in between the read and
            // the write, so fields changed meanwhile are kept.
            while (true) {
                val old = state.value
                val newState = old.copy(searchResults = res.doramas, searching = false)
                if (state.compareAndSet(old, newState)) break
            }
        } catch (e: CancellationException) {
            // Rethrown so a cancelled search never touches the state.
            throw e
        } catch (e: Exception) {
            while (true) {
                val old = state.value
                val newState = old.copy(searchResults = emptyList(), searching = false)
                if (state.compareAndSet(old, newState)) break
            }
        }
    }
}
