/*
 * Renders one of six small Compose pieces, picked by kind, from four untyped slots whose meaning
 * changes with kind: the bottom bar (0), a horizontal row for the novelas list (1) or the shorts
 * list (2), a clickable store row with icon and label (3), a category header (4), and a ChipRow
 * for any other kind. Each branch casts its slots to the types it needs, so the caller must fill
 * first through fourth in the order that branch reads them. Click and content handlers are held in
 * remember so they survive recomposition. They are rebuilt only when their listed keys change.
 */
package app.nav

import app.catalog.CategoryHeader
import app.search.SearchScreen as ChipRow
import androidx.compose.foundation.lazy.LazyRow
import app.novelas.NovelasViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.player.BottomNavigationBar as BottomNavItem
import app.screens.StringActionHandler
import app.shorts.ShortsListViewModel
import app.ui.detail2.CatalogState
import app.ui.detail2.LoadedCatalogState
import app.ui.detail2.LoadingAction
import app.ui.effects.Colors
import com.doramasbr.tv.R
import com.melrelin.app.core.data.Category
import com.melrelin.app.core.data.StoreKind
import androidx.navigation.NavController
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.nav.NavGraphLambda as GridItemsContent

/**
 * The slots stay untyped; a slot holding the wrong type for its kind fails with ClassCastException
 * inside invoke, not at construction.
 */
class CategoryListItems(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) {

        /**
         * Builds kind 4 with the arguments reordered: name goes to first, category to second,
         * state to third and onSelect to fourth.
         */
        constructor(
            category: Category?,
            state: CatalogState,
            name: String,
            onSelect: Function1<*, *>
        ) : this(name, category, state, onSelect, 4)

        @Suppress("UNCHECKED_CAST")
        @Composable
        operator fun invoke(itemScope: Any?) {

            // Kinds 0 to 4 are matched exactly; every other value, including negative ones, falls
            // through to the ChipRow branch.
            when (kind) {

                0 -> {

                    // The bottom bar: first is the current route, second the current section.
                    val label = first as String?
                    val title = second as String?

                    val navController = third as NavController
                    // A new navigate handler is built only when navController changes; otherwise
                    // the stored one is reused across passes.
                    val onNavigate = remember(navController) { RouteNavigator(navController, 0) } as (String) -> Unit

                    // Only the map type is checked at runtime, because the String and Int type
                    // arguments are erased.
                    val items = fourth as SnapshotStateMap<String, Int>
                    // This one is built once and is not rebuilt when items changes.
                    val onItem = remember { ActionHandler(items, 0) } as (String) -> Unit

                    BottomNavItem(label, title, onNavigate, onItem)

                    return Unit
                }

                1 -> {

                    // Kind 1 reads the slots in reverse: the list state is in fourth and the
                    // selection state is in first.
                    val gridState = fourth as LazyListState
                    val coroutineScope = third as CoroutineScope
                    val viewModel = second as NovelasViewModel
                    val selected = first as MutableState<*>

                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val arrangement = Arrangement.spacedBy(10.dp)
                    val padding = PaddingValues(horizontal = 4.dp)

                    // The four keys are the same as in kind 2, but the argument order and tag
                    // passed to GridItemsContent differ (viewModel first with 3 here, selected
                    // first with 5 there).
                    val content = remember(selected, viewModel, coroutineScope, gridState) {
                        GridItemsContent(viewModel, coroutineScope, gridState, selected, 3)
                    } as LazyListScope.() -> Unit

                    LazyRow(modifier, contentPadding = padding, horizontalArrangement = arrangement, content = content)

                    return Unit
                }

                2 -> {

                    val gridState = fourth as LazyListState
                    val coroutineScope = third as CoroutineScope
                    val viewModel = second as ShortsListViewModel
                    val selected = first as MutableState<*>

                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val arrangement = Arrangement.spacedBy(10.dp)
                    val padding = PaddingValues(horizontal = 4.dp)

                    val content = remember(selected, viewModel, coroutineScope, gridState) {
                        GridItemsContent(selected, viewModel, coroutineScope, gridState, 5)
                    } as LazyListScope.() -> Unit

                    LazyRow(modifier, contentPadding = padding, horizontalArrangement = arrangement, content = content)

                    return Unit
                }

                3 -> {

                    // Kind 3 shifts the slots down by one compared with kinds 1 and 2: the list
                    // state is in third and the scope in second, which leaves fourth for the
                    // StoreKind.
                    val gridState = third as LazyListState
                    val coroutineScope = second as CoroutineScope
                    val selected = first as MutableState<Boolean>

                    val onClick = remember(selected, coroutineScope, gridState) {
                        LoadingAction(coroutineScope, selected, gridState, 1)
                    } as () -> Unit

                    // The same 6 dp value sets both the vertical padding and the gap between icon
                    // and text.
                    val spacing = 6f
                    val storeKind = fourth as StoreKind

                    // Row holding the store icon and its label
                    Row(
                        Modifier.clip(RoundedCornerShape(10)).clickable(onClick = onClick).padding(vertical = spacing.dp),
                        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val tint = Colors.accent

                        // The null content description leaves the icon without its own
                        // accessibility label.
                        Icon(Icons.Filled.Category, null, Modifier.size(22.dp), tint)

                        // Only StoreKind.SERIES shows the platforms label; every other StoreKind
                        // shows the categories label.
                        val text = stringResource(
                            if (storeKind == StoreKind.SERIES) R.string.store_platforms else R.string.store_categories
                        )
                        Text(text, color = Colors.textPrimary, style = MaterialTheme.typography.labelLarge)
                    }

                    return Unit
                }

                4 -> {

                    val onSelect = fourth as Function1<*, *>
                    val name = first as String

                    // The fallback string is used both when category is null and when its
                    // categoryName is null.
                    val category = second as Category?
                    val categoryName: String = category?.categoryName ?: stringResource(R.string.category_fallback)

                    // The constructor accepts any CatalogState, but at this point third must be a
                    // LoadedCatalogState or the cast throws.
                    val label = (third as LoadedCatalogState).label

                    // Keyed on name and onSelect, so a new handler is made only when one of them
                    // changes.
                    val onClick = remember(name, onSelect) { StringActionHandler(name, onSelect) } as () -> Unit

                    CategoryHeader(categoryName, label, onClick)

                    return Unit
                }

                else -> {

                    // The list is passed to ChipRow unchanged. For example, with third true and
                    // fourth holding 2, chip 2 is highlighted.
                    val items = first as ArrayList<*>
                    // No item is highlighted while the selection is hidden
                    val selectedIndex =
                        if ((third as MutableState<Boolean>).value) (fourth as MutableIntState).intValue else -1
                    // The lambda receives the index of the chip the user taps.
                    val onSelect = second as (Int) -> Unit

                    ChipRow(items, selectedIndex, onSelect, Modifier.padding(PaddingValues(0.dp)))

                    return Unit
                }
            }
        }
    }
