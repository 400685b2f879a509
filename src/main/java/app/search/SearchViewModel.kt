/*
 * Holds the search state and starts searches. Every query change goes through setQuery, which
 * stores the raw text, cancels the running search, and then either clears the results or launches
 * a SearchRequest that writes back into uiState.
 */
package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrelin.app.core.data.DoramasRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SearchViewModel(
    internal val repository: DoramasRepository
) : ViewModel() {
    /**
     * Shared with SearchRequest, which updates it from its coroutine. state exposes it read-only.
     */
    internal val uiState: MutableStateFlow<SearchUiState> =
        MutableStateFlow(SearchUiState("", false, emptyList(), emptyList(), emptyList(), emptyList()))
    private var searchJob: Job? = null

    fun setQuery(query: String) {
        while (true) {
            val current: SearchUiState = uiState.value
            if (uiState.compareAndSet(current, current.copy(query = query))) break
        }
        searchJob?.cancel()
        val trimmedQuery: String = query.trim()
        // The stored query keeps its spaces, but the search uses the trimmed text. For example, "
        // a " trims to "a", which has length 1, so the results clear and no request starts.
        if (trimmedQuery.length < 2) {
            while (true) {
                val value: SearchUiState = uiState.value
                if (uiState.compareAndSet(value, value.copy(doramas = emptyList(), doramaShorts = emptyList(), novelas = emptyList(), curtas = emptyList(), loading = false))) break
            }
            return
        }
        searchJob = viewModelScope.launch {
            SearchRequest(this@SearchViewModel, trimmedQuery).execute()
        }
    }

    val state: StateFlow<SearchUiState> = uiState.asStateFlow()

    /** An on-screen key: the key's text goes at the end of the query. */
    fun append(key: String) = setQuery(uiState.value.query + key)

    /** The on-screen backspace: the query's last character goes. */
    fun backspace() = setQuery(uiState.value.query.dropLast(1))
}
