/*
 * Renders one selectable label row of a lazy list from a list of keys. Kind 0 matches the key
 * against the selected country in the UI state, and any other kind matches it against the selected
 * genre. Clicks go to a remembered runner that gets the controller, key, scope, list state and a
 * mode derived from kind.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.screens.DoramasViewModel as PlaybackController
import app.screens.DoramasUiState as UiState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.home.HomeScreens.Companion.sectionLabel as DoramaItemRow
import kotlinx.coroutines.CoroutineScope

class EpisodeRowItems(
    private val keys: List<String>,
    private val callbacks: PlaybackController,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val dataState: MutableState<UiState>,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val key = keys[index]
        // Reading dataState.value during composition makes the row recompose when the state
        // changes, so the highlight follows the current selection.
        val selected = if (kind == 0) {
            dataState.value.selectedCountry == key
        } else {
            dataState.value.selectedGenre == key
        }
        val mode = if (kind == 0) 1 else 2
        val onClick = remember(callbacks, key, scope, listState) {
            LoginActionRunner(callbacks, key, scope, listState, mode)
        }
        DoramaItemRow(key, selected, onClick)
    }
}
