/*
 * Lays out store items as rows under a section header, chunking the list so each row holds three
 * cards, or six when expanded, each calling onItemClick.
 */
package app.ui.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.home.HomeScreens
import com.melrelin.app.core.data.StoreItem
import common.sectionHeader

/** A titled grid of cards, three a row (six when [expanded]). */
@Composable
fun GridSection(title: String, items: List<StoreItem>, expanded: Boolean, onItemClick: (StoreItem) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        sectionHeader(title)
        // chunked leaves the last row short: 7 items give rows of 3, 3 and 1. An empty list draws
        // only the header.
        items.chunked(if (expanded) 6 else 3).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                row.forEach { HomeScreens.storeItemCard(it, selected = false, onSelect = onItemClick) }
            }
        }
    }
}
