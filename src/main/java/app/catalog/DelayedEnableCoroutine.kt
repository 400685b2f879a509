package app.catalog

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// kind 0: waits, then sets target to true; kind 1: forwards the index to the session
class DelayedEnableCoroutine(val kind: Int, val session: PagerState?, val delaySeconds: Int, val target: MutableState<Boolean>?) {
    suspend fun invoke() {
        if (kind == 0) {
            // Capped at 8, so the wait is at most 480 ms; 5 gives 300 ms.
            delay((if (delaySeconds > 8) 8 else delaySeconds) * 60L)
            target!!.value = true
        } else {
            session!!.scrollToPage(delaySeconds)
        }
    }
}
