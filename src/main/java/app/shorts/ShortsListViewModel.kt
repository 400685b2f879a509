package app.shorts

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ui.detail2.CategoryCard
import app.data.AuthRepositoryProvider
import com.melrelin.app.core.data.CurtasGenreFacet
import com.melrelin.app.core.data.CurtasRepository
import com.melrelin.app.core.data.DoramasRepository
import com.melrelin.app.core.data.ShortCard
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the shorts chips: TRENDING first, then genres by descending count. The list for the
 * selected chip loads in pages of pageSize.
 */
public class ShortsListViewModel(app: Application) : AndroidViewModel(app) {

    val curtasRepository: CurtasRepository = AuthRepositoryProvider.curtasRepository(app)
    private val doramasRepository: DoramasRepository = AuthRepositoryProvider.doramasRepository(app)

    private val _state = MutableStateFlow(CurtasUiState())
    val state: StateFlow<CurtasUiState> = _state.asStateFlow()

    private var pageJob: Job? = null
    val pageSize = 30

    init {
        loadInitial()
    }

    /** Carrega os chips (gêneros dos curtas) + filtro TRENDING. */
    private fun loadInitial() {
        // Replaces the whole state, so filters, selection and cards restart before the genres
        // arrive.
        _state.value = CurtasUiState(loading = true)
        viewModelScope.launch {
            // A failed genres call gives an empty list, leaving only TRENDING. Blank genre names
            // are dropped.
            val genres = runCatching { curtasRepository.genres() }.getOrElse { emptyList() }
                .filter { it.genre.isNotBlank() }
                .sortedByDescending(CurtasGenreFacet::count)

            // TRENDING is always index 0, so genre filters start at index 1, and card ids use
            // these indices.
            val filters = buildList {
                add(TrendingCategory.INSTANCE)
                addAll(genres.map { Genre(genre = it.genre, label = it.genre) })
            }

            _state.update {
                it.copy(
                    loading = false,
                    filters = filters,
                    categoryCards = buildCategoryCards(filters, genres),
                )
            }
            // Runs only after filters are set; loadPage returns early when the selected index has
            // no filter.
            loadPage(reset = true)
        }
    }

    // The names the genre and page loaders (AppSuspendLambda, CurtasLoadPageJob, ContentRenderer)
    // use for the same members.
    val uiState: MutableStateFlow<CurtasUiState> get() = _state
    val repository: CurtasRepository get() = curtasRepository
    val imageRepository: CurtasRepository get() = curtasRepository
    val context: Context get() = getApplication()
    fun appContext(): Context = getApplication()
    fun mapWithCounts(filters: List<Category2>, facets: List<CurtasGenreFacet>) = buildCategoryCards(filters, facets)
    fun onGenresLoaded(reset: Boolean) = loadPage(reset)
    fun applyList(items: List<ShortCard>, total: Int, page: Int, append: Boolean) = applyPage(items, total, page, !append)
    fun applyQuery(append: Boolean, message: String?) = onPageError(!append, message)
    /** Reloads the chips and the first page (ShortLazyItemContentWithLoader's retry). */
    fun load() = loadInitial()

    /** Opens the folder of a category card of the grid, the grid back at its top. */
    fun openItem(card: CategoryCard, scope: CoroutineScope, gridState: LazyGridState) {
        selectCard(card.categoryId)
        scope.launch { gridState.scrollToItem(0) }
    }
    /** Clears the loading flag (WatchHistoryUpdateJob variant 2, when the tab is reselected). */
    fun clearLoading() = _state.update { it.copy(loading = false) }

    /** Sai da lista do chip atual. */
    fun closeFolder() {
        if (_state.value.viewingFolder) {
            _state.update { it.copy(viewingFolder = false) }
        }
    }

    /** Seleciona um chip pelo índice; ao trocar de chip, recarrega do início. */
    fun selectIndex(index: Int) {
        val current = _state.value
        // Out-of-range indices are ignored, including any index chosen before filters load.
        if (index !in current.filters.indices) return
        if (index != current.selectedIndex) {
            _state.update {
                it.copy(
                    viewingFolder = true,
                    selectedIndex = index,
                    cards = emptyList(),
                    listError = null,
                    page = 1,
                    endReached = false,
                )
            }
            // Reset is required because cards and page were just cleared.
            loadPage(reset = true)
            return
        }
        // Mesmo chip: só reabre a lista, mantendo os itens já carregados.
        if (!current.viewingFolder) {
            _state.update { it.copy(viewingFolder = true) }
        }
    }

    /** Seleciona um chip pelo id do card (o índice do filtro). */
    public fun selectCard(cardId: String) {
        // Card ids are filter indices as strings; a non-numeric id does nothing.
        val index = cardId.toIntOrNull() ?: return
        val current = _state.value
        if (index !in current.filters.indices) return
        // Reopens without reloading only when this chip already has cards; an empty list loads
        // again from page 1.
        if (index == current.selectedIndex && current.cards.isNotEmpty()) {
            _state.update { it.copy(viewingFolder = true) }
        } else {
            _state.update {
                it.copy(
                    viewingFolder = true,
                    selectedIndex = index,
                    cards = emptyList(),
                    listError = null,
                    page = 1,
                    endReached = false,
                )
            }
            loadPage(reset = true)
        }
    }

    /** Próxima página da lista aberta, quando ainda há mais e nada está carregando. */
    fun loadNextPage() {
        val current = _state.value
        if (current.viewingFolder && !current.endReached && !current.listLoading && !current.loadingMore) {
            loadPage(reset = false)
        }
    }

    /**
     * Carrega uma página ([pageSize] itens) do filtro selecionado.
     * [reset] volta à primeira página mostrando o loader; senão acrescenta à lista
     * com [CurtasUiState.loadingMore].
     */
    private fun loadPage(reset: Boolean) {
        val current = _state.value
        val filter = current.filters.getOrNull(current.selectedIndex) ?: return
        // Example: with page 2 loaded and pageSize 30, the next page is 3 at offset 60.
        val page = if (reset) 1 else _state.value.page + 1
        val offset = (page - 1) * pageSize

        _state.update {
            if (reset) {
                it.copy(listLoading = true, listError = null)
            } else {
                it.copy(loadingMore = true)
            }
        }

        // A new page request replaces one still in flight, so a slower earlier chip cannot
        // overwrite the list.
        pageJob?.cancel()
        pageJob = viewModelScope.launch {
            // TRENDING has no genre, so it is requested with null.
            val genre = (filter as? Genre)?.genre
            runCatching { curtasRepository.shorts(genre, offset, pageSize) }
                .onSuccess { result -> applyPage(result.items, result.total, page, reset) }
                .onFailure { error -> if (error !is CancellationException) onPageError(reset, error.message) }
        }
    }

    // --- helpers de estado ---

    /** Aplica uma página recebida; a lista acaba ao atingir [total] ou numa página incompleta. */
    private fun applyPage(items: List<ShortCard>, total: Int, page: Int, reset: Boolean) {
        _state.update { state ->
            val merged = if (reset) items else state.cards + items
            // A total of 0 or less never ends the list here. Example: 30 of 45 keeps going, and 60
            // of 45 ends.
            val reachedTotal = merged.size >= total && total > 0
            // A page with fewer than pageSize items ends the list even if total reports more.
            val shortPage = items.size < pageSize
            state.copy(
                cards = merged,
                listLoading = false,
                listError = null,
                page = page,
                endReached = reachedTotal || shortPage,
                loadingMore = false,
            )
        }
    }

    /** Monta um card por gênero (o id é o índice do filtro); o TRENDING não vira card. */
    private fun buildCategoryCards(
        filters: List<Category2>,
        facets: List<CurtasGenreFacet>,
    ): List<CategoryCard> = buildList {
        filters.forEachIndexed { index, filter ->
            when (filter) {
                // TRENDING gets no card but still uses index 0, so card ids start at 1.
                is TrendingCategory -> Unit
                is Genre -> {
                    // A genre with no matching facet gets count 0 and a null poster path.
                    val facet = facets.firstOrNull { it.genre == filter.genre }
                    add(
                        CategoryCard(
                            index.toString(),
                            filter.label,
                            facet?.count ?: 0,
                            curtasRepository.imageUrl(facet?.posterPath),
                        )
                    )
                }
            }
        }
    }

    /** Falha na carga: na primeira página mostra [message]; na paginação encerra a rolagem. */
    private fun onPageError(reset: Boolean, message: String?) {
        _state.update {
            if (reset) {
                it.copy(listLoading = false, listError = message)
            } else {
                // A failed later page stops paging and shows no error; cards already loaded stay.
                it.copy(endReached = true, loadingMore = false)
            }
        }
    }
}
