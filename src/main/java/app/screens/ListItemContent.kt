package app.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.novelas.NovelaOrigin
import app.novelas.NovelasUiState
import app.novelas.NovelasViewModel
import app.shorts.Category2
import app.shorts.CurtasUiState
import app.shorts.ShortsListViewModel
import app.ui.home.HomeScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One chip of a filter row, picked by [kind]: 3 is a novelas origin tab ([items] are NovelaOrigins,
 * selected while it is the state's tab), 5 a curtas filter ([items] are Category2s, selected at the
 * state's selectedIndex). A click selects it and scrolls [listState] back to the start.
 */
class ListItemContent(
    private val items: List<*>,
    private val viewModel: Any,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val state: MutableState<*>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        if (kind == 3) {
            val origin = items[index] as NovelaOrigin
            val onClick = remember(viewModel, origin, scope, listState) {
                { (viewModel as NovelasViewModel).selectOrigin(origin); scope.launch(block = CacheResetJob(listState, null, 11)); Unit }
            }
            HomeScreens.sectionLabel(origin.label, (state.value as NovelasUiState).tab == origin, onClick)
        } else {
            val onClick = remember(viewModel, index, scope, listState) {
                { (viewModel as ShortsListViewModel).selectIndex(index); scope.launch(block = CacheResetJob(listState, null, 13)); Unit }
            }
            HomeScreens.sectionLabel((items[index] as Category2).label(), (state.value as CurtasUiState).selectedIndex == index, onClick)
        }
    }
}
