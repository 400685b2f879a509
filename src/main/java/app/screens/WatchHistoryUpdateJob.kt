/*
 * Runs one action chosen by variant. Variants 0 to 2 act only for a positive position: the view
 * model resets its state, then the LazyListState payload scrolls to item 0. Other variants, such
 * as 3, save a copy of the StoreItem payload with resumeId set to position in the watch history
 * repository. Source and payload types must match the variant, or a cast throws.
 */
package app.screens

import androidx.lifecycle.ViewModel
import app.novelas.AllNovelasOrigin
import app.novelas.NovelasViewModel
import app.shorts.ShortsListViewModel
import app.ui.detail2.StoreViewModel
import com.melrelin.app.core.data.StoreItem
import androidx.compose.foundation.lazy.LazyListState

/**
 * Bloques suspendidos que, con una posición positiva, avisan al view model y
 * vuelven la lista al elemento 0; la variante 3 registra el elemento en el
 * historial con la posición dada.
 */
class WatchHistoryUpdateJob(
    private val position: Int,
    private val source: ViewModel,
    private val payload: Any,
    private val variant: Int,
) : suspend (Any?) -> Unit {
    /**
     * Fixes variant 3, so invoke takes the else branch and position becomes the saved resumeId.
     */
    constructor(source: StoreViewModel, item: StoreItem, position: Int) : this(position, source, item, 3)

    override suspend operator fun invoke(scope: Any?) {
        when (variant) {
            0 -> {
                // Zero or negative positions skip both the reload and the scroll.
                if (position > 0) {
                    val controller = source as DoramasViewModel
                    controller.reload()
                    val scrollState = payload as LazyListState
                    scrollState.scrollToItem(0)
                }
            }
            1 -> {
                val viewModel = source as NovelasViewModel
                if (position > 0) {
                    viewModel.selectOrigin(AllNovelasOrigin)
                    viewModel.leaveFilter()
                    val scrollState = payload as LazyListState
                    scrollState.scrollToItem(0)
                }
            }
            2 -> {
                if (position > 0) {
                    val viewModel = source as ShortsListViewModel
                    viewModel.clearLoading()
                    val scrollState = payload as LazyListState
                    scrollState.scrollToItem(0)
                }
            }
            else -> {
                val viewModel = source as StoreViewModel
                val repository = viewModel.watchHistoryRepository
                val base = payload as StoreItem
                // Here position is not checked; for example, 12 saves a copy whose resumeId is 12.
                val updatedItem = base.copy(resumeId = position)
                repository.record(updatedItem)
            }
        }
    }
}
