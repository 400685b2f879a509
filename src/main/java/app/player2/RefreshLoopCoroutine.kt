package app.player2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Background jobs of [PlayerViewModel]. Kinds 0 and 1 call
 * [PlayerViewModel.saveResume] once, kind 2 calls it every five seconds after
 * an initial five-second wait, and any other kind publishes the player's
 * position, duration and buffered position every half second.
 */
internal class RefreshLoopCoroutine(
    private val owner: PlayerViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 2 and the default branch loop forever and end only when the coroutine is cancelled,
     * which delay observes.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0, 1 -> owner.saveResume()
            2 -> {
                // The first save comes five seconds after launch, not at once.
                delay(5000L)
                while (true) {
                    owner.saveResume()
                    delay(5000L)
                }
            }
            else -> {
                val mpv = owner.player
                while (true) {
                    val duration = mpv.duration
                    val flow = owner.liveState
                    // Negative readings from the player are clamped to zero.
                    val position = mpv.currentPosition.coerceAtLeast(0L)
                    val duration2 = duration.coerceAtLeast(0L)
                    val buffered = mpv.bufferedPosition.coerceAtLeast(0L)
                    // One fresh PlaybackProgress every 500 ms gives about two updates per second.
                    flow.value = PlaybackProgress(position, duration2, buffered)
                    delay(500L)
                }
            }
        }
    }
}
