/*
 * Runs one debounced search and writes its outcome into the view model's shared uiState flow.
 * After the wait it sets loading, then queries the repository for up to 24 results. It splits the
 * shorts by surface and stores them with the doramas. Any failure other than cancellation clears
 * all four lists.
 */
package app.search

import com.melrelin.app.core.data.ShortCard
import com.melrelin.app.core.data.WatchSearchResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

internal class SearchRequest(
    private val owner: SearchViewModel,
    private val query: String
) {
    suspend fun execute() {
        val state: MutableStateFlow<SearchUiState> = owner.uiState
        // setQuery cancels the previous job, so a keystroke within 300 ms stops this request
        // before it touches state or the repository.
        delay(300)
        // Each compareAndSet loop retries until it writes over the value it read, so a concurrent
        // change such as a new query is not overwritten.
        while (true) {
            val current: SearchUiState = state.value
            if (state.compareAndSet(current, current.copy(loading = true))) break
        }
        try {
            val result: WatchSearchResult = owner.repository.search(query, 24)
            val shorts: List<ShortCard> = result.shorts
            val shortsList2: List<ShortCard> = shorts.filter { item ->
                item.surface == "dorama"
            }
            val shortsList3: List<ShortCard> = shorts.filter { item ->
                item.surface == "novela"
            }
            // A short whose surface is neither of the two strings lands in curtas, so every short
            // goes to exactly one list.
            val otherShorts: List<ShortCard> = shorts.filter { item ->
                item.surface != "dorama" && item.surface != "novela"
            }
            while (true) {
                val value: SearchUiState = state.value
                if (state.compareAndSet(value, value.copy(doramas = result.doramas, doramaShorts = shortsList2, novelas = shortsList3, curtas = otherShorts, loading = false))) break
            }
        } catch (e: Exception) {
            // Rethrown so a cancelled request stops here instead of clearing the lists. In that
            // case loading is left as it was.
            if (e is CancellationException) {
                throw e
            }
            while (true) {
                val value: SearchUiState = state.value
                if (state.compareAndSet(value, value.copy(doramas = emptyList(), doramaShorts = emptyList(), novelas = emptyList(), curtas = emptyList(), loading = false))) break
            }
        }
    }
}
