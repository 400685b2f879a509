/*
 * Draws one store item card for a lazy list cell, taking the item at the given index. The index
 * must lie within items, or the lookup throws. showProgress is passed as the card's selected flag.
 */
package app.favorites

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.home.HomeScreens
import com.melrelin.app.core.data.StoreItem

class StoreItemContent(
    private val items: List<StoreItem>,
    private val showProgress: Boolean,
    private val onItemClick: (StoreItem) -> Unit,
    private val mode: Int,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        HomeScreens.storeItemCard(items[index], selected = showProgress, onSelect = onItemClick)
    }
}
