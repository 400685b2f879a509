/*
 * Builds the favorites screen as one vertical lazy list: a sideways-scrolling tab bar first, then
 * two FavoritesRowItem rows that share the same collected state and open callback. Each tab and
 * icon only forwards its click to the matching navigation callback, and the favorites tab is drawn
 * as selected. ListSection is a separate reusable rail: a header, then either an empty-state
 * message or a lazy row of StoreItemContent cards.
 */
package app.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.favorites.FavoritesRowItem
import app.favorites.FavoritesViewModel
import app.favorites.StoreItemContent
import app.ui.effects.Colors
import app.ui.effects.Dimens
import app.ui.effects.LocalIsTv
import app.ui.focusScale
import com.doramasbr.tv.R
import com.melrelin.app.core.data.StoreItem
import common.sectionHeader

/**
 * The favorites route: the tab bar (home, curtas, series, favorites, search, settings) above the
 * "continue watching" and "my list" rows. CENTER on a card gives its item to [onOpenItem].
 */
@Composable
fun MainNavigation(
    onOpenItem: (StoreItem) -> Unit,
    onHome: () -> Unit,
    onCurtas: () -> Unit,
    onSeries: () -> Unit,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    viewModel: FavoritesViewModel = viewModel(),
) {
    // Collected once here and the same State is handed to both rows, so a new uiState value
    // recomposes both rows from one source.
    val state = viewModel.uiState.collectAsState()
    val tv = LocalIsTv.current
    Surface(Modifier.fillMaxSize(), color = Colors.Background) {
        // Padding follows the device: on a TV it is 48dp at the sides and 27dp at top and bottom,
        // on a phone 16dp both ways; the items sit 24dp apart.
        LazyColumn(
            contentPadding = PaddingValues(horizontal = if (tv) Dimens.tvHorizontalPadding else Dimens.phoneHorizontalPadding, vertical = if (tv) Dimens.tvVerticalPadding else 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            item {
                // The bar scrolls sideways so the four tabs and two icons stay reachable when
                // together they are wider than the screen.
                Row(Modifier.horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
                    NavTab(stringResource(R.string.tab_home), false, onHome)
                    NavTab(stringResource(R.string.tab_curtas), false, onCurtas)
                    NavTab(stringResource(R.string.tab_series), false, onSeries)
                    // The current tab is drawn in the accent colour, and its click does nothing
                    // because the user is already here.
                    NavTab(stringResource(R.string.tab_favorites), true) {}
                    // The icon buttons take a larger focusScale factor (1.1f) than the text tabs
                    // (1.08f).
                    IconButton(onClick = onSearch, modifier = Modifier.focusScale(1.1f)) {
                        Icon(Icons.Filled.Search, stringResource(R.string.search), tint = Colors.TextPrimary)
                    }
                    IconButton(onClick = onSettings, modifier = Modifier.focusScale(1.1f)) {
                        Icon(Icons.Filled.Settings, stringResource(R.string.settings_open), tint = Colors.TextPrimary)
                    }
                }
            }
            // The two rows differ only in the last argument, 0 here and 1 below.
            item { FavoritesRowItem(tv, onOpenItem, state, 0).Content() }
            item { FavoritesRowItem(tv, onOpenItem, state, 1).Content() }
        }
    }
}

@Composable
private fun NavTab(label: String, selected: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.focusScale(1.08f)) {
        Text(label, color = if (selected) Colors.Accent else Colors.TextSecondary, style = MaterialTheme.typography.titleMedium)
    }
}

/** A titled row of cards; an empty row says so. */
@Composable
fun ListSection(title: String, items: List<StoreItem>, expanded: Boolean, onItemClick: (StoreItem) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        sectionHeader(title)
        // An empty list shows the rail_empty_store message in place of the row, so the header
        // never stands alone.
        if (items.isEmpty()) {
            Text(stringResource(R.string.rail_empty_store), color = Colors.TextMuted, style = MaterialTheme.typography.bodyMedium)
        } else {
            // This is built once for the section and reused for every card, and each card gets
            // only its index.
            val content = StoreItemContent(items, expanded, onItemClick, 0)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp), contentPadding = PaddingValues(vertical = 8.dp)) {
                // There is one lazy item per index, so a list of 5 gives indices 0 to 4, each
                // drawn through content.Content(index).
                items(items.size) { index -> with(content) { Content(index) } }
            }
        }
    }
}
