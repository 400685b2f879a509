/*
 * Keeps the Movies/Series storefront state in one StateFlow and changes it only through copy
 * updates. On creation it mirrors the My List items into the state, starts a category reload, and
 * fetches the whole catalog once. From that fetch it derives per-category counts and covers plus a
 * six-title spotlight. Category cards need both the loaded categories and those counts, so
 * applyCategories does nothing until the categories are loaded. Each category's rail lives in a
 * map keyed by category id, and toasts go out through a small buffered shared flow.
 */
package app.ui.detail2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ui.detail.createXoshiroRandom
import app.ui.home.seriesToStoreItem
import app.ui.home.vodToStoreItem
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.SeriesStream
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.VodStream
import app.data.AuthRepositoryProvider
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** ViewModel for the Movies/Series storefront. */
class CatalogViewModel(app: Application) : AndroidViewModel(app) {

    val appContext: Application = app
    val vodRepository = AuthRepositoryProvider.vodRepository(app)
    val seriesRepository = AuthRepositoryProvider.seriesRepository(app)
    private val myListRepository = AuthRepositoryProvider.myListRepository(app)

    val _state = MutableStateFlow(
        StorefrontUiState(
            selectedKind = StoreKind.MOVIE,
            categories = CategoriesState.Loading,
            rails = emptyMap(),
            myList = emptyList(),
            spotlight = emptyList(),
            categoryCards = emptyList(),
        )
    )
    val state: StateFlow<StorefrontUiState> = _state.asStateFlow()

    val _toastEvents = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val toastEvents: SharedFlow<String> = _toastEvents

    /**
     * Holds one kind-plus-category key per rail load started by loadCategoryStreams, so the same
     * rail is not loaded twice while its key is present.
     */
    val loadingKeys = mutableSetOf<String>()

    // category_id -> (stream count, first non-blank cover) — derived from the full catalog fetch
    @Volatile private var categoryCounts: Map<String, Pair<Int, String?>> = emptyMap()

    init {
        // My List membership
        viewModelScope.launch {
            // Runs for the life of viewModelScope, so every later change to My List also reaches
            // the state.
            myListRepository.items.collect { items ->
                _state.update { it.copy(myList = items) }
            }
        }
        reload(force = false)
        // Spotlight + category cards come from one full catalog fetch.
        val kind = _state.value.selectedKind
        viewModelScope.launch {
            // kind is read once, before the fetch, so the fetch, counts and spotlight all belong
            // to that kind even if the selection changes meanwhile.
            val rows = when (kind) {
                StoreKind.MOVIE -> (vodRepository.allStreams() as? ApiResult.Success<List<VodStream>>)
                    ?.data
                    ?.map { Triple(it.categoryId, it.streamIcon, vodToStoreItem(it)) }
                StoreKind.SERIES -> (seriesRepository.allStreams() as? ApiResult.Success<List<SeriesStream>>)
                    ?.data
                    ?.map { Triple(it.categoryId, it.cover, seriesToStoreItem(it)) }
            }
            // A failed or non-success fetch leaves counts, cards and spotlight unchanged.
            if (rows != null) {
                // Streams without a category id are dropped, and the cover is the first non-blank
                // one in fetch order. For example, (c1, null), (c1, "a.jpg") and (null, "b.jpg")
                // give c1 → (2, "a.jpg").
                categoryCounts = rows.asSequence()
                    .mapNotNull { (categoryId, cover, _) -> categoryId?.let { it to cover } }
                    .groupBy({ it.first }, { it.second })
                    .mapValues { (_, covers) -> covers.size to covers.firstOrNull { !it.isNullOrBlank() } }
                applyCategories(kind)

                // daily spotlight: deterministic per day
                val dayStamp = LocalDate.now().toEpochDay()
                // Keeps titles with a poster and removes repeated ids, then shuffles with a
                // generator seeded by the epoch-day count, so the order changes from one day to
                // the next.
                val spotlight = rows.asSequence()
                    .map { it.third }
                    .filter { !it.posterUrl.isNullOrBlank() }
                    .distinctBy { it.id }
                    .toList()
                    .shuffled(createXoshiroRandom(dayStamp))
                    .take(6)
                // Skips the write if the user switched kinds while the fetch ran, which keeps the
                // other kind's spotlight intact.
                if (_state.value.selectedKind == kind) {
                    _state.update { it.copy(spotlight = spotlight) }
                }
            }
        }
    }

    fun reload(force: Boolean) {
        val kind = _state.value.selectedKind
        _state.update { it.copy(categories = CategoriesState.Loading) }
        viewModelScope.launch { loadCategories(this@CatalogViewModel, kind, force) }
    }

    /** Rebuilds the "Browse by category" cards from the loaded categories and [categoryCounts]. */
    fun applyCategories(kind: StoreKind) {
        if (_state.value.selectedKind != kind) return
        // Returns early while categories are still Loading or in any other non-loaded state.
        val categories = (_state.value.categories as? CategoriesLoaded)?.categories ?: return
        val counts = categoryCounts
        // A category without an id gets no card, a missing name falls back to the id, and a
        // category absent from the counts shows 0 streams and no cover.
        val cards = categories.mapNotNull { category ->
            val id = category.categoryId ?: return@mapNotNull null
            val stat = counts[id]
            CategoryCard(
                categoryId = id,
                title = category.categoryName ?: id,
                streamCount = stat?.first ?: 0,
                newestCover = stat?.second,
            )
        }
        if (_state.value.selectedKind == kind) {
            _state.update { it.copy(categoryCards = cards) }
        }
    }

    fun loadCategoryStreams(categoryId: String, force: Boolean) {
        val kind = _state.value.selectedKind
        // Builds keys such as "MOVIE:12", so the same category id under Movies and Series loads
        // separately.
        val loadKey = kind.name + ":" + categoryId
        // add returns false when the key is already present, and a repeated request then returns
        // before any state changes.
        if (!loadingKeys.add(loadKey)) return

        setRailState(categoryId, CatalogState.Loading)
        viewModelScope.launch { StreamListLoader(kind, this@CatalogViewModel, categoryId, loadKey, force).load() }
    }

    fun putCategoryState(categoryId: String, railState: CatalogState) = setRailState(categoryId, railState)

    /**
     * Action 1 makes CatalogCallback emit the rate-limited string through tryEmit, which never
     * suspends.
     */
    fun onRateLimited() = CatalogCallback(this, 1)()

    /** Opens a category card of the grid: its titles start loading and [onOpen] gets the card. */
    fun openItem(card: CategoryCard, onOpen: (CategoryCard) -> Unit) {
        loadCategoryStreams(card.categoryId, false)
        onOpen(card)
    }

    fun setRailState(categoryId: String, railState: CatalogState) {
        // Adds the entry or replaces the one already stored for that category, leaving the other
        // rails as they were.
        _state.update { it.copy(rails = it.rails + (categoryId to railState)) }
    }
}
