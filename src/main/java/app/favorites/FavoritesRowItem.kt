/*
 * Renders one favorites row as either a list section or a grid section, chosen by an integer mode.
 * The list constructor fixes mode 2 and stores the raw item list. The state constructor stores a
 * State of FavoritesUiState and takes its mode from the caller. Content casts the shared source
 * field back by mode, so modes 0 and 1 must come from the state constructor.
 */
package app.favorites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.ui.detail.ListSection
import app.ui.grid.GridSection
import com.doramasbr.tv.R
import com.melrelin.app.core.data.StoreItem

class FavoritesRowItem private constructor(
    private val mode: Int,
    private val expanded: Boolean,
    private val onItemClick: (StoreItem) -> Unit,
    private val source: Any,
) {
    constructor(
        items: List<StoreItem>,
        expanded: Boolean,
        onItemClick: (StoreItem) -> Unit,
    ) : this(2, expanded, onItemClick, items)

    constructor(
        expanded: Boolean,
        onItemClick: (StoreItem) -> Unit,
        state: State<FavoritesUiState>,
        mode: Int,
    ) : this(mode, expanded, onItemClick, state)

    @Composable
    fun Content() {
        // Mode 0 shows continue watching and mode 1 the saved list, both read from the current
        // state value; any other mode shows the stored list as a grid.
        when (mode) {
            0 -> ListSection(
                title = stringResource(R.string.continue_watching),
                items = (source as State<FavoritesUiState>).value.continueWatching,
                expanded = expanded,
                onItemClick = onItemClick,
            )
            1 -> ListSection(
                title = stringResource(R.string.my_list),
                items = (source as State<FavoritesUiState>).value.myList,
                expanded = expanded,
                onItemClick = onItemClick,
            )
            else -> GridSection(
                title = stringResource(R.string.my_list),
                items = source as List<StoreItem>,
                expanded = expanded,
                onItemClick = onItemClick,
            )
        }
    }
}
