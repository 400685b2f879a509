/*
 * Keeps the pager and ShortsViewModel in step both ways. Each change of currentPage is copied into
 * detailState and reported through onPageSelected. Each page the view model emits on event scrolls
 * the pager there and updates detailState.
 */
package app.shorts

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

@Composable
internal fun StateCollector(
    pagerState: PagerState,
    detailViewModel: ShortsViewModel,
    detailState: MutableState<Int>,
) {
    LaunchedEffect(pagerState, detailViewModel) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            detailState.value = page
            detailViewModel.onPageSelected(page)
        }
    }
    // Consume one-shot events
    LaunchedEffect(detailViewModel, pagerState) {
        detailViewModel.event.collect { page ->
            pagerState.scrollToPage(page)
            detailState.value = page
        }
    }
}
