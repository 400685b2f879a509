/*
 * Runs one of four coroutine jobs for a detail screen, picked by label. Label 0 stores 0 as the
 * resume position under DetailViewModel.resumeKey of the episode. Label 1 calls savePosition once,
 * and label 2 calls it every 5 seconds. Any other label polls the player every 500 ms and copies
 * position, duration and buffered fraction into _uiState. Labels 2 and up loop forever, so they
 * stop only when the coroutine is cancelled.
 */
package app.screens

import androidx.media3.common.C.TIME_UNSET
import com.melrelin.app.core.data.ResumeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class PlaybackTracker(
    val viewModel: DetailViewModel,
    val label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (label) {
            0 -> {
                // Reset the stored resume position to the start.
                val repository: ResumeRepository = viewModel.resumeRepository
                val id = DetailViewModel.resumeKey(viewModel.episodeId)
                repository.save(id, 0L)
            }
            1 -> viewModel.savePosition()
            2 -> {
                while (true) {
                    delay(5000L)
                    viewModel.savePosition()
                }
            }
            else -> {
                val player = viewModel.player
                while (true) {
                    var duration = player.duration
                    // TIME_UNSET marks an unknown duration; mapping it to 0 keeps durationMs
                    // non-negative and leaves buffered at 0.
                    if (duration == TIME_UNSET) {
                        duration = 0L
                    }
                    val rawPosition = player.currentPosition
                    val position = if (rawPosition < 0L) 0L else rawPosition
                    var buffered = 0.0f
                    if (duration > 0L) {
                        // Example: 30 000 ms buffered of a 60 000 ms duration gives 0.5; coerceIn
                        // caps a buffered position past the duration at 1.
                        buffered = (player.bufferedPosition.toFloat() / duration).coerceIn(0.0f, 1.0f)
                    }
                    viewModel._uiState.update {
                        it.copy(positionMs = position, durationMs = duration, bufferedFraction = buffered)
                    }
                    delay(500L)
                }
            }
        }
    }
}
