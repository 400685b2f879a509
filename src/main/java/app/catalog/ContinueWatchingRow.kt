/*
 * Adapts the Home state and view model to ContinueWatchingList. Each call reads continueItems from
 * the state holder, so a state change recomposes the list. The remove action is the view model's
 * removeFromContinue, remembered per view model instance.
 */
package app.catalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ui.home.ContinueWatchingList
import app.catalog.CatalogItem as ContinueItem

internal class ContinueWatchingRow(
    private val onSelect: (ContinueItem) -> Unit,
    private val onLongPress: (ContinueItem, Int) -> Unit,
    private val content: @Composable (ContinueItem) -> Unit,
    private val viewModel: HomeViewModel,
    private val stateHolder: State<HomeUiState>,
) {
    @Composable
    operator fun invoke() {
        ContinueWatchingList(
            stateHolder.value.continueItems,
            onSelect,
            onLongPress,
            content,
            remember(viewModel) { viewModel::removeFromContinue },
        )
    }
}
