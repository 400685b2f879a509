/*
 * Renders one grid cell from a list and an index as a CatalogCard, in two variants. The shorts
 * grid sends clicks to ShortsListViewModel with the coroutine scope and grid state. The store grid
 * sends them to CatalogViewModel with a caller callback. Both attach the shared focus requester to
 * index 0 only, and only when focusFirst is set.
 */
package app.shorts

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.detail2.CategoryCard as CatalogItem
import app.ui.detail2.CatalogViewModel
import app.ui.screens.CatalogCard
import com.melrelin.app.core.data.StoreKind
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ShortsGridItem(
    items: List<CatalogItem>,
    index: Int,
    focusFirst: Boolean,
    focusRequester: FocusRequester,
    loader: ShortsListViewModel,
    scope: CoroutineScope,
    gridState: LazyGridState,
) {
    val item = items[index]
    // Only the first card takes the initial focus
    val modifier = if (focusFirst && index == 0) Modifier.focusRequester(focusRequester) else Modifier
    // The click lambda is remembered on what it captures, so recomposition reuses it until the
    // loader, item, scope or grid state changes.
    val onClick = remember(loader, item, scope, gridState) { { loader.openItem(item, scope, gridState) } }
    CatalogCard(
        item = item,
        isSeries = false,
        onClick = onClick,
        modifier = modifier,
    )
}

@Composable
internal fun StoreGridItem(
    items: List<CatalogItem>,
    index: Int,
    kind: StoreKind,
    focusFirst: Boolean,
    focusRequester: FocusRequester,
    catalogViewModel: CatalogViewModel,
    onItemClick: (CatalogItem) -> Unit,
) {
    val item = items[index]
    // Only the SERIES kind marks the card as a series; the shorts grid always passes false.
    val isSeries = kind == StoreKind.SERIES
    // Only the first card takes the initial focus
    val modifier = if (focusFirst && index == 0) Modifier.focusRequester(focusRequester) else Modifier
    val onClick = remember(catalogViewModel, item, onItemClick) { { catalogViewModel.openItem(item, onItemClick) } }
    CatalogCard(
        item = item,
        isSeries = isSeries,
        onClick = onClick,
        modifier = modifier,
    )
}
