/*
 * Hands entries to scope in a fixed order: a header built from ShortDetailSource, an
 * EpisodeRowContent entry on wide layouts, and the category list when categories exist.
 * searchActive then decides the rest. Outside search, it adds featured rows, banners and one card
 * per grid item, or an error entry for HeroError, or placeholders. During search, it adds a search
 * header, the current category and content chosen by filter. Grid cards and result cards take keys
 * from ItemKeyProvider, variant 0 for categories and 1 for store items.
 */
package app.ui.detail2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.catalog.CardItemContent
import app.catalog.ContentItemRenderer
import app.favorites.FavoritesRowItem
import app.lists.KeyForIndex
import app.main.MainTab
import app.nav.CategoryListItems
import app.screens.DetailContentItems
import app.shorts.EpisodeRowContent
import app.screens.GenreRowHeader
import app.screens.HomeSectionContent
import app.screens.StoreItemContent
import app.shorts.CategoryCardItem
import app.shorts.ItemKeyFactory
import com.melrelin.app.core.data.Category
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/**
 * Content of the home lazy grid: a header, optional rails and category cards,
 * or the search summary and results while a search is active.
 */
@Suppress("LongParameterList", "FunctionName", "LongMethod", "CyclomaticComplexMetod")
internal class HomeGridContent(
    private val isCompact: Boolean,
    private val categories: ArrayList<*>,
    private val featured: List<*>,
    private val banners: List<*>,
    private val gridItems: List<CategoryCard>,
    private val heroState: HeroState,
    private val category: Category?,
    private val filter: CatalogFilter,
    private val storeItems: List<StoreItem>,
    private val onItemClick: (StoreItem) -> Unit,
    private val onRetry: () -> Unit,
    private val onLoadMore: () -> Unit,
    private val kind: StoreKind,
    private val onCategorySelected: (Int) -> Unit,
    private val searchActive: MutableState<Boolean>,
    private val scrollState: p0.a1_2,
    private val onOpenDetails: (StoreItem) -> Unit,
    private val cardModifier: Modifier,
    private val pageState: CategoriesLoaded?,
    private val onRefresh: () -> Unit,
    private val coroutineScope: x9.d_2,
    private val gridState: x.t_2,
    private val query: String,
    private val onQueryChanged: (String) -> Unit,
    private val resultModifier: Modifier,
) : (x.h_2) -> Unit {

    init {
        val startTab = MainTab.INICIO
    }

    override fun invoke(scope: x.h_2) {
        val startTab = MainTab.INICIO
        u2.b_2.u(scope, ItemKeyFactory(20), x0.a_2(-1654964412, ShortDetailSource(isCompact, onItemClick, onRetry, onLoadMore, kind), true))
        // Only the wide layout gets the EpisodeRowContent entry; compact layouts go straight to
        // the categories.
        if (!isCompact) {
            u2.b_2.u(scope, ItemKeyFactory(24), x0.a_2(-1108786359, EpisodeRowContent(3, onRetry), true))
        }
        // Checked before the search branch, so the category list appears in both modes whenever
        // categories is non-empty.
        if (categories.isNotEmpty()) {
            u2.b_2.u(scope, ItemKeyFactory(25), x0.a_2(-492803662, CategoryListItems(categories, onCategorySelected, searchActive, scrollState, 5), true))
        }
        // The same searchActive state is also handed to both CategoryListItems entries, and its
        // current value picks the branch here.
        if (!searchActive.value) {
            if (featured.isNotEmpty()) {
                u2.b_2.u(scope, ItemKeyFactory(26), x0.a_2(-1672977642, ContentItemRenderer(featured, kind, isCompact, onOpenDetails), true))
            }
            if (banners.isNotEmpty()) {
                u2.b_2.u(scope, ItemKeyFactory(27), x0.a_2(-1389087745, FavoritesRowItem(banners, isCompact, onOpenDetails), true))
            }
            // Grid items take priority over the hero state. For example, with three grid items and
            // a HeroError, the three cards appear and the error entry does not. The four
            // placeholders appear only when there are no grid items and no error.
            if (gridItems.isNotEmpty()) {
                u2.b_2.u(scope, ItemKeyFactory(16), x0.a_2(-1809206690, DetailContentItems(kind, 9), true))
                // Variant 0 keys each card as cat_ plus its categoryId, so cards with distinct
                // categoryIds get distinct keys.
                val keyProvider = ItemKeyProvider(0)
                scope.Q0(
                    gridItems.size,
                    KeyForIndex(18, keyProvider, gridItems),
                    GenreRowHeader(gridItems, 29),
                    x0.a_2(1229287273, CategoryCardItem(gridItems, kind, isCompact, cardModifier, pageState, onCategorySelected), true),
                )
            } else if (heroState is HeroError) {
                // Uses onRefresh, not onRetry, as the action passed to StoreItemContent.
                u2.b_2.u(scope, ItemKeyFactory(17), x0.a_2(-1012616835, StoreItemContent(kind, heroState, onRefresh, 5), true))
            } else {
                // Four placeholder cards while nothing is available yet.
                scope.Q0(4, null, x.l_2.l, x0.a_2(-289131379, PlaceholderCard(isCompact), true))
            }
        } else {
            u2.b_2.u(scope, ItemKeyFactory(18), x0.a_2(-1893997400, CategoryListItems(searchActive, coroutineScope, gridState, kind, 3), true))
            val category = this.category
            if (category != null) {
                u2.b_2.u(scope, ItemKeyFactory(19), x0.a_2(1149730961, DetailContentItems(category, 10), true))
            }
            // Binding filter as the when subject lets the Search and Results branches use it
            // smart-cast, while All and Loading match by equality.
            when (val filter = this.filter) {
                CatalogFilter.All -> u2.b_2.u(scope, ItemKeyFactory(21), x0.a_2(933447321, HomeSectionContent(8, isCompact), true))
                // Loading reuses a shared content object from HomeGridSingletons instead of
                // building a new one on each invoke.
                CatalogFilter.Loading -> u2.b_2.u(scope, ItemKeyFactory(22), HomeGridSingletons.loadingContent)
                is CatalogFilter.Search -> u2.b_2.u(scope, ItemKeyFactory(23), x0.a_2(472499281, CategoryListItems(category, filter, query, onQueryChanged), true))
                is CatalogFilter.Results -> {
                    // Variant 1 keys each result as its kind name, an underscore and its id, so
                    // the same id under two kinds still gives two keys. storeItems is used only in
                    // this branch.
                    val keyProvider = ItemKeyProvider(1)
                    scope.Q0(
                        storeItems.size,
                        KeyForIndex(19, keyProvider, storeItems),
                        ResultContentType(storeItems, 0),
                        x0.a_2(1229287273, CardItemContent(storeItems, isCompact, resultModifier, onOpenDetails), true),
                    )
                }
            }
        }
    }
}
