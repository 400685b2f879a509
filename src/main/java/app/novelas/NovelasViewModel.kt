/*
 * Drives the novelas list through one MutableStateFlow, which the UI reads as state. On creation
 * it loads genre facets and then page 0. Switching tab or genre resets the list and calls reload,
 * which cancels any running page-0 load before starting a new one. loadPage queries the repository
 * for the current tab, maps the results to NovelaListItem rows, and either replaces or appends
 * them, marking the end once the total is reached.
 */
package app.novelas

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrelin.app.core.data.NovelasRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

class NovelasViewModel(
    internal val repository: NovelasRepository,
) : ViewModel() {

    internal val uiState = MutableStateFlow(
        NovelasUiState(
            loading = true,
            tab = AllNovelasOrigin,
            shortGenreFacets = emptyList(),
            selectedShortGenre = null,
            drilled = false,
            items = emptyList(),
            endReached = false,
            error = null,
            searchResults = emptyList(),
            searching = false,
        ),
    )

    val state: StateFlow<NovelasUiState> = uiState.asStateFlow()

    init {
        viewModelScope.launch(block = NovelasLoadLambda(0, this))
    }

    // Loads the genre facets (empty on failure), then the first page.
    internal suspend fun fetchGenres() {
        val facets = runCatching { repository.novelaShortGenreFacets() }.getOrDefault(emptyList())
        uiState.update { it.copy(shortGenreFacets = facets) }
        reload()
    }

    fun selectOrigin(origin: NovelaOrigin) {
        // Reselecting the current tab does nothing, so no reload happens; GenreOrigin compares by
        // id and label.
        if (origin == uiState.value.tab) return
        uiState.update {
            it.copy(
                loading = true,
                tab = origin,
                selectedShortGenre = null,
                drilled = false,
                items = emptyList(),
                endReached = false,
            )
        }
        reload()
    }

    fun search(query: String) {
        // Genre filtering applies only on the all-novelas tab, and elsewhere the call does
        // nothing. A repeated query just re-enters drilled mode without refetching.
        if (uiState.value.tab == AllNovelasOrigin) {
            if (query != uiState.value.selectedShortGenre) {
                uiState.update {
                    it.copy(
                        loading = true,
                        selectedShortGenre = query,
                        drilled = true,
                        items = emptyList(),
                        endReached = false,
                    )
                }
                reload()
            } else if (!uiState.value.drilled) {
                uiState.update { it.copy(drilled = true) }
            }
        }
    }

    private fun reload() {
        // Cancelling first keeps a slower, earlier load from overwriting newer results.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(block = NovelasLoadLambda(2, this))
    }

    internal suspend fun loadPage(page: Int) {
        try {
            val current = uiState.value
            // Tab and genre are read once here, so a load reflects the state at its start.
            val (newItems, total) = when (val origin = current.tab) {
                AllNovelasOrigin -> {
                    val result = repository.novelas(current.selectedShortGenre, 30, page)
                    result.items.map { n ->
                        NovelaListItem(n.id, n.title, n.posterPath, NovelasFormat.duration(n.durationSec))
                    } to result.total
                }
                is GenreOrigin -> {
                    val result = repository.novelasLongas(origin.originId, 30, page)
                    result.items.map { card ->
                        val country = card.country ?: card.genre
                        val meta = listOf("Novela", country).joinToString(" · ")
                        NovelaListItem(card.id, card.name, card.posterPath, meta)
                    } to result.total
                }
            }
            // This current is the latest state, not the snapshot above. Page 0 replaces the items,
            // and any other value appends. With 30 items accumulated and a total of 45, endReached
            // stays false; at 45 it turns true.
            uiState.update { current ->
                val accumulated = if (page == 0) newItems else current.items + newItems
                current.copy(
                    loading = false,
                    items = accumulated,
                    endReached = accumulated.size >= total,
                    error = null,
                )
            }
        } catch (err: CancellationException) {
            // Rethrown so that a cancelled load ends quietly instead of showing the error.
            throw err
        } catch (_: Exception) {
            // Items already loaded are kept; only loading and error change.
            uiState.update { it.copy(loading = false, error = "Falha ao carregar Novelas") }
        }
    }

    /**
     * Keeps selectedShortGenre and items, so searching the same query again re-drills without a
     * reload.
     */
    fun leaveFilter() {
        if (uiState.value.drilled) {
            uiState.update { it.copy(drilled = false) }
        }
    }

    private var refreshJob: Job? = null
    internal var loadJob: Job? = null
}
