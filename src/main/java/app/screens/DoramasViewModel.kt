/*
 * Drives the paged dorama list filtered by genre and country, with all state held in one
 * MutableStateFlow changed via update. On creation it loads genres, countries and facets, then
 * reload fetches the first page, and loadMore appends later pages at the current item count. The
 * filter setters clear the list, store the new value and reload, while leaveFilter only clears
 * drilled.
 */
package app.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrelin.app.core.data.DoramasRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class DoramasViewModel(val repository: DoramasRepository) : ViewModel() {

    private val _uiState = MutableStateFlow(DoramasUiState())
    val state = _uiState.asStateFlow()
    internal val uiState get() = _uiState

    private var loadJob: Job? = null
    private var pageJob: Job? = null

    init {
        viewModelScope.launch { loadGenres() }
    }

    private suspend fun loadGenres() {
        // A failing lookup gives empty lists rather than an error, and the first page still loads.
        val g = runCatching { repository.genres() }.getOrNull()
        val facets = runCatching { repository.seriesGenreFacets() }.getOrNull().orEmpty()
        _uiState.update {
            it.copy(
                genres = g?.genres ?: emptyList(),
                countries = g?.countries ?: emptyList(),
                genreFacets = facets,
            )
        }
        reload()
    }

    fun reload() {
        // Both jobs are cancelled so that a page from the old filters cannot land after the new
        // first page.
        loadJob?.cancel()
        pageJob?.cancel()
        loadJob = viewModelScope.launch { loadPage(0) }
    }

    private suspend fun loadPage(offset: Int) {
        try {
            val state = _uiState.value
            // Filters are read when the request starts, a null filter is sent as an empty string,
            // and each page asks for 30 items.
            val page = repository.series(state.selectedGenre.orEmpty(), state.selectedCountry.orEmpty(), 30, offset)
            _uiState.update {
                // A primeira página substitui a lista; as seguintes juntam-se à atual
                val items = if (offset == 0) page.items else it.items + page.items
                // Example with a total of 45: the first page gives 30 items, the next adds 15, and
                // 45 >= 45 ends paging.
                it.copy(loading = false, items = items,
                    error = null, endReached = items.size >= page.total)
            }
        } catch (e: CancellationException) { throw e }
        catch (_: Exception) {
            // Items already shown stay; only loading is cleared and the error text is set.
            _uiState.update { it.copy(loading = false, error = "Falha ao carregar Doramas") }
        }
    }

    fun setSearchQuery(countryOrKind: String?) {
        // Picking the current value again only marks drilled and skips the reload.
        if (countryOrKind == _uiState.value.selectedCountry) {
            if (!_uiState.value.drilled) _uiState.update { it.copy(drilled = true) }
            return
        }
        _uiState.update {
            it.copy(
                loading = true,
                selectedCountry = countryOrKind,
                drilled = true,
                items = emptyList(),
                endReached = false,
            )
        }
        reload()
    }

    fun setGenreFilter(genre: String?) {
        if (genre == _uiState.value.selectedGenre) {
            if (!_uiState.value.drilled) _uiState.update { it.copy(drilled = true) }
            return
        }
        _uiState.update {
            it.copy(
                loading = true,
                selectedGenre = genre,
                drilled = true,
                items = emptyList(),
                endReached = false,
            )
        }
        reload()
    }

    /** Loads the page after the items shown, unless the end was reached or a load is running. */
    fun loadMore() {
        val state = _uiState.value
        // Skipped while a load is active, so a second request is not started for the same offset.
        if (state.endReached || loadJob?.isActive == true || pageJob?.isActive == true) return
        // The offset is the item count at call time, so with 60 items loaded the next request
        // starts at 60.
        pageJob = viewModelScope.launch { loadPage(state.items.size) }
    }

    fun leaveFilter() { if (_uiState.value.drilled) _uiState.update { it.copy(drilled = false) } }

    /** The loaders as the compiled continuations (LoadDetailContinuation, LoadListContinuation) call them. */
    companion object {
        /**
         * Static forwarders that let code holding an instance run its private loaders.
         */
        @JvmStatic
        suspend fun loadGenres(controller: DoramasViewModel) = controller.loadGenres()

        @JvmStatic
        suspend fun loadSeries(controller: DoramasViewModel, offset: Int) = controller.loadPage(offset)
    }
}
