/*
 * Jumps the pager to a page without animating. Mode 0 uses the default offset, and any other mode
 * passes an explicit zero page offset fraction.
 */
package app.shorts

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class CurtasPagerScrollJob(private val mode: Int,
    private val pagerState: PagerState,
    private val pageIndex: Int) {

    suspend fun CoroutineScope.run() {
        when (mode) {
            0 -> pagerState.scrollToPage(pageIndex)
            else -> pagerState.scrollToPage(pageIndex, pageOffsetFraction = 0f)
        }
    }
}
