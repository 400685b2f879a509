/*
 * Advances a shared page index on a timer, wrapping modulo the slide count. Variant 2 steps once
 * after 6 seconds. Other variants step every 7 seconds until the coroutine is cancelled.
 */
package app.catalog

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PagerAutoScroll(
    private val slides: List<Any>,
    private val pagerState: MutableIntState,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // variant 2 advances a single time, the others keep rotating
        if (variant == 2) {
            delay(6000L)
            // With 3 slides, index 2 wraps to 0. An empty list throws ArithmeticException on the
            // modulo.
            pagerState.intValue = (pagerState.intValue + 1) % slides.size
            return
        }
        // The loop ends only when cancellation makes delay throw.
        while (true) {
            delay(7_000L)
            pagerState.intValue = (pagerState.intValue + 1) % slides.size
        }
    }
}
