/*
 * Builds the home screen state: on creation and on each refresh event it loads series, featured
 * doramas, trending shorts and short collections, then publishes them in one update of a single
 * state flow. Highlights are picked by shuffling with generators seeded from the current epoch
 * day, so the picks stay fixed within a day and change the next. The hero strip alternates up to
 * four shorts and four series, and its first entry becomes the promo at most once per instance.
 * Removing from the continue list goes to the history store that matches the entry's type.
 */
package app.catalog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.AuthRepositoryProvider
import app.loading.StateCollector
import app.ui.detail.createXoshiroRandom
import app.ui.home.seriesToStoreItem
import com.melrelin.app.core.data.DoramaCard
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.ShortCard
import com.melrelin.app.core.data.ShortsRepository
import com.melrelin.app.core.data.StoreItem
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Vitrine inicial: hero que intercala curtas e séries, faixas "Curtas em Alta" e
 *  "Doramas em Destaque" e as trilhas de curtas. Os destaques são sorteados com a
 *  data do dia como semente. */
class HomeViewModel(app: Application) : AndroidViewModel(app) {
    private val seriesRepository = AuthRepositoryProvider.seriesRepository(app)
    /**
     * The provider's shared shorts repository is checked again inside a lock on the provider, so
     * two view models starting together through this path end up with one stored instance.
     */
    private val shortsRepository =
        AuthRepositoryProvider.shortsRepository
            ?: synchronized(AuthRepositoryProvider) {
                AuthRepositoryProvider.shortsRepository
                    ?: ShortsRepository(
                        AuthRepositoryProvider.apiClient(),
                        AuthRepositoryProvider.localStore(app),
                    ).also { AuthRepositoryProvider.shortsRepository = it }
            }
    private val curtasRepository = AuthRepositoryProvider.curtasRepository(app)
    private val doramasRepository = AuthRepositoryProvider.doramasRepository(app)
    val resumeRepository = AuthRepositoryProvider.resumeRepository(app)
    val watchHistoryRepository = AuthRepositoryProvider.watchHistoryRepository(app)
    val shortsHistoryRepository = AuthRepositoryProvider.shortsHistoryRepository(app)
    val seriesHistoryRepository = AuthRepositoryProvider.seriesHistoryRepository(app)

    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()
    /** Written by app.loading.StateCollector kind 4 ("Continuar assistindo" kept to saved positions). */
    internal val continueState get() = _uiState

    /** O destaque promocional só é oferecido uma vez por instância. */
    private var featuredShown = false

    init {
        // Each refresh event dismisses the promo and reloads everything; the collector is launched
        // before the first load.
        viewModelScope.launch { ListFeedLifecycle.refreshEvents.collect { clearError(); loadContent() } }
        loadContent()
    }

    /** "Continuar assistindo" from the three history stores, while the home screen shows. */
    suspend fun collectContinue() =
        combine(watchHistoryRepository.items, shortsHistoryRepository.items, seriesHistoryRepository.items, ::Triple)
            .collect(StateCollector(this, 4))

    /** Drops an entry from "Continuar assistindo", with its saved position. */
    fun removeFromContinue(entry: CatalogItem) {
        viewModelScope.launch {
            when (entry) {
                is DoramaItem -> {
                    // The saved position is keyed by resumeId when present, otherwise by the item
                    // id.
                    resumeRepository.remove(entry.item.resumeId ?: entry.item.id)
                    watchHistoryRepository.remove(entry.item.id, entry.item.kind)
                }
                is Curta -> shortsHistoryRepository.remove(entry.shortId)
                is SerieItem -> seriesHistoryRepository.remove(entry.seriesId)
            }
        }
    }

    fun loadContent() {
        _uiState.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            val doramas = fetchSeriesItems(this@HomeViewModel)
            val doramasDestaque = fetchDoramaItems(this@HomeViewModel)
            // Any failure in the curtas call yields an empty list instead of aborting the load.
            val shorts = runCatching { curtasRepository.list(null, limit = 20, offset = 0).items.map { toShortEntry(it, curtasRepository::imageUrl) } }.getOrDefault(emptyList())
            // A failed rows call leaves no trilhas, and collections with no items are dropped.
            val trilhas = when (val r = shortsRepository.rows()) {
                is ApiResult.Success -> r.data.collections
                    .map { c -> HomeTrilha(c.title, c.tag, c.items.map { toShortEntry(it, shortsRepository::imageUrl) }) }
                    .filter { it.items.isNotEmpty() }
                else -> emptyList()
            }
            val day = LocalDate.now().toEpochDay()
            // The same day gives the same seed and so the same order; for example, twenty shorts
            // on one day always give the same four.
            val heroShorts = shorts.shuffled(createXoshiroRandom(day)).take(4).map {
                HomeSpotlight(ItemFormat.SHORT, it.title, it.posterUrl, it.dubbed, shortId = it.id)
            }
            // Seeded with day + 1, so series are drawn in a different order from the shorts.
            val heroDoramas = doramas.shuffled(createXoshiroRandom(day + 1)).take(4).map {
                HomeSpotlight(ItemFormat.LONG, it.title, it.posterUrl, dubbed = false, dorama = it)
            }
            // Interleaving four shorts with two series gives short, series, short, series, short,
            // short.
            val hero = heroShorts.interleave(heroDoramas).take(8)
            // If the hero is empty, the flag stays false, so a later load can still offer the
            // promo.
            val promo = if (!featuredShown && hero.isNotEmpty()) {
                featuredShown = true
                hero.first()
            } else {
                null
            }
            // The error is "empty" only when both featured doramas and shorts came back empty;
            // series and trilhas do not affect it.
            _uiState.update {
                it.copy(
                    loading = false,
                    error = if (doramasDestaque.isEmpty() && shorts.isEmpty()) "empty" else null,
                    hero = hero,
                    promo = promo,
                    curtasEmAlta = shorts,
                    doramasDestaque = doramasDestaque,
                    trilhas = trilhas,
                )
            }
        }
    }

    /** Dispensa o destaque promocional. */
    fun clearError() = _uiState.update { it.copy(promo = null) }

    /** Id estável e não negativo de um título, conforme o tipo. */
    fun stableId(kind: String, id: String): Int =
        ((if (kind == "novelashort") "novela" else "dorama") + "_" + id).hashCode() and Int.MAX_VALUE

    /**
     * The helpers take the view model as a parameter because the companion has no instance of its
     * own.
     */
    private companion object {
        private suspend fun fetchSeriesItems(vm: HomeViewModel): List<StoreItem> {
            // If the categories call fails, the hero gets no series at all.
            val cats = when (val r = vm.seriesRepository.categories()) {
                is ApiResult.Success -> r.data.mapNotNull { it.categoryId }
                else -> return emptyList()
            }
            val posted = mutableListOf<Pair<StoreItem, Double>>()
            // Only the first six categories are read, and a category whose stream call fails is
            // skipped.
            for (cat in cats.take(6)) {
                val list = vm.seriesRepository.streams(cat)
                if (list !is ApiResult.Success) continue
                for (it in list.data) {
                    val item = seriesToStoreItem(it)
                    if (!item.available || item.posterUrl.isNullOrBlank()) continue
                    // A rating that is missing or not numeric counts as 0.0, which the filter
                    // below then drops.
                    posted += item to (it.rating?.trim()?.toDoubleOrNull() ?: 0.0)
                }
            }
            val dayEnd = LocalDate.now().toEpochDay()
            // Sorting by rating before distinctBy keeps the highest-rated copy of each id; the top
            // 60 are shuffled with the day seed and 20 are kept.
            return posted
                .filter { it.second > 0.0 }
                .sortedWith(compareByDescending<Pair<StoreItem, Double>> { it.second })
                .distinctBy { it.first.id }
                .take(60)
                .shuffled(createXoshiroRandom(dayEnd))
               .take(20)
               .map { it.first }
        }

        /**
         * Empty filter strings and the first page of 20; any failure gives an empty list.
         */
        private suspend fun fetchDoramaItems(vm: HomeViewModel): List<DoramaCard> =
            runCatching { vm.doramasRepository.series("", "", limit = 20, offset = 0).items }.getOrDefault(emptyList())

        /**
         * The poster path is resolved with the given repository's imageUrl, and a card counts as
         * dubbed when any language equals "en", ignoring case.
         */
        private fun toShortEntry(c: ShortCard, imageUrl: (String?) -> String?) = HomeShortCard(
            id = c.id,
            title = c.title,
            posterUrl = imageUrl(c.poster),
            dubbed = c.langs.any { it.equals("en", ignoreCase = true) },
        )

        /** Intercala as duas listas elemento a elemento: curta, série, curta... */
        private fun <T> List<T>.interleave(other: List<T>): List<T> = buildList {
            // The range includes maxOf itself, and getOrNull skips indexes past the end of either
            // list.
            for (i in 0..maxOf(this@interleave.size, other.size)) {
                this@interleave.getOrNull(i)?.let { add(it) }
                other.getOrNull(i)?.let { add(it) }
            }
        }
    }
}
