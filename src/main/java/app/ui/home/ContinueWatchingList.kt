/*
 * Lays out a titled horizontal list of resume entries, each shown as a clickable card above a
 * remove button. The caller supplies how a card looks and what each gesture does, and the list
 * holds no state of its own. Clicks and long presses on a card go through combinedClickable on a
 * wrapping Box, while removal is a separate IconButton, so it can be focused and pressed on its
 * own.
 */
package app.ui.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.catalog.CatalogItem
import app.ui.effects.Colors
import app.ui.effects.Dimens
import com.doramasbr.tv.R

/**
 * The "Continuar assistindo" row: each entry drawn by [content]; a click goes to [onSelect], a long
 * press to [onLongPress] (entry, index), and the button under it to [onRemove].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContinueWatchingList(
    items: List<CatalogItem>,
    onSelect: (CatalogItem) -> Unit,
    onLongPress: (CatalogItem, Int) -> Unit,
    content: @Composable (CatalogItem) -> Unit,
    onRemove: (CatalogItem) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.continue_watching), color = Colors.TextPrimary, style = MaterialTheme.typography.titleMedium)
        LazyRow(contentPadding = PaddingValues(vertical = 16.dp), horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing)) {
            // Keyed by entry.key so that, after an entry is removed, the remaining cards keep
            // their identity; keys must be unique within items, or LazyRow throws.
            itemsIndexed(items, key = { _, entry -> entry.key }) { index, entry ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The index passed to onLongPress is the entry's position at the last
                    // composition, for example 2 for the third card.
                    Box(Modifier.combinedClickable(onClick = { onSelect(entry) }, onLongClick = { onLongPress(entry, index) })) {
                        content(entry)
                    }
                    // This only calls onRemove; the row shrinks once the caller passes in a list
                    // without the entry.
                    IconButton(onClick = { onRemove(entry) }) {
                        Icon(Icons.Filled.Close, stringResource(R.string.settings_clear_continue_confirm), tint = Colors.IconTint)
                    }
                }
            }
        }
    }
}
