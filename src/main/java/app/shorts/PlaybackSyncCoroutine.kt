/*
 * Runs one progress task for a ShortsViewModel, chosen by kind: 0 saves the resume position once;
 * 1 waits five seconds and then saves every five seconds; any other kind writes position, duration
 * and buffered position to progressState every half second. Kinds other than 0 loop until their
 * coroutine is cancelled.
 */
package app.shorts

import app.player2.PlaybackProgress
import kotlinx.coroutines.delay

internal class PlaybackSyncCoroutine(
    private val kind: Int,
    private val viewModel: ShortsViewModel,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                viewModel.saveProgress()
                return
            }

            1 -> {
                delay(5_000)
                while (true) {
                    viewModel.saveProgress()
                    delay(5_000)
                }
            }

            else -> {
                while (true) {
                    // Negative player values, such as an unknown duration, are clamped to 0 so the
                    // progress never holds them.
                    val position = viewModel.player.currentPosition.coerceAtLeast(0L)
                    val duration = viewModel.player.duration.coerceAtLeast(0L)
                    val buffered = viewModel.player.bufferedPosition.coerceAtLeast(0L)
                    viewModel.progressState.value =
                        PlaybackProgress(position, duration, buffered)
                    delay(500)
                }
            }
        }
    }
}
