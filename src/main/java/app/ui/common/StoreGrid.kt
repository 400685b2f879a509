package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.effects.Colors
import app.ui.effects.Dimens
import app.ui.home.HomeScreens
import com.doramasbr.tv.R
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/**
 * A grid of the store titles in [items] under the name of [kind] (movies or series), four to a row;
 * [selected] draws the wider cards; a click goes to [onItemClick] with the title.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun StoreGrid(items: List<*>, kind: StoreKind, selected: Boolean, onItemClick: Function1<*, *>) {
    val onSelect = onItemClick as (StoreItem) -> Unit
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.rowSpacing)) {
        Text(stringResource(if (kind == StoreKind.MOVIE) R.string.tab_movies else R.string.tab_series), color = Colors.TextPrimary, style = MaterialTheme.typography.titleLarge)
        items.filterIsInstance<StoreItem>().chunked(4).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing)) {
                row.forEach { item -> HomeScreens.storeItemCard(item, selected, onSelect = onSelect) }
            }
        }
    }
}
