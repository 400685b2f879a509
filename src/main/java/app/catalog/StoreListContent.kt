/*
 * Fills the home lazy list in a fixed order. A header always comes first, then a section item
 * unless compact. Next come rows only for non-empty lists in the state, then one keyed item per
 * trilha. The state is read when invoke runs, so the layout reflects that snapshot until the
 * builder runs again.
 */
package app.catalog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.melrelin.app.core.data.ShortCard
import com.melrelin.app.core.data.StoreItem
import favorites.FavoritesHeaderContent
import app.screens.SectionItemContent
import androidx.compose.runtime.Composable
import app.catalog.HomeViewModel as Interpreter

internal class StoreListContent(
    private val compact: Boolean,
    private val onSearch: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val uiState: MutableState<HomeUiState>,
    private val onCardClick: (CatalogItem) -> Unit,
    private val onPlay: (CatalogItem, Int) -> Unit,
    private val onFavorite: @Composable (CatalogItem) -> Unit,
    private val navigator: Interpreter,
    private val onSectionClick: (ShortCard) -> Unit,
    private val onItemSelect: (ShortCard) -> Unit,
    private val onLongPress: (ShortCard) -> Unit,
) : (LazyListScope) -> Unit {

    override operator fun invoke(scope: LazyListScope) {
        scope.item {
            // The header is added unconditionally, so it stays first even when every state list is
            // empty.
            FavoritesHeaderContent(onSearch, onRetry, onDismiss, 1).invoke(this)
        }
        if (!compact) {
            scope.item {
                SectionItemContent(1, onRetry).invoke(this)
            }
        }
        // The hero row uses renderer mode 0 with card click and play. Mode 1 below reuses the same
        // renderer for the highlighted doramas with item select and long press.
        if (uiState.value.hero.isNotEmpty()) {
            scope.item { ContentItemRenderer(compact, onCardClick, onPlay, uiState, 0).invoke(this) }
        }
        if (uiState.value.continueItems.isNotEmpty()) {
            scope.item { ContinueWatchingRow(onCardClick, onPlay, onFavorite, navigator, uiState).invoke(this) }
        }
        if (uiState.value.curtasEmAlta.isNotEmpty()) {
            scope.item { HomeHeaderRenderer(0, onSectionClick, uiState).invoke(this) }
        }
        if (uiState.value.doramasDestaque.isNotEmpty()) {
            scope.item { ContentItemRenderer(compact, onItemSelect, onLongPress, uiState, 1).invoke(this) }
        }
        // Keys are built from each trilha's tag. Lazy list keys must be unique, so two trilhas
        // sharing a tag would collide, while the index is passed separately to each item.
        uiState.value.trilhas.forEachIndexed { idx, trilha ->
            scope.item(key = "trilha_${trilha.tag}") { LazyItemContent(idx, trilha, onSectionClick).invoke(this) }
        }
    }
}
