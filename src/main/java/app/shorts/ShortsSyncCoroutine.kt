/*
 * Runs one storage or seek step for one episode of a ShortsViewModel, chosen by kind. Kind 0
 * deletes the episode's saved resume position. Kind 1 records the series slug, title, cover and
 * episode in the shorts history. Any other kind seeks the player to just before the saved
 * position. It can be launched as a suspend function of a CoroutineScope, which it ignores, or
 * called through run.
 */
package app.shorts

import com.melrelin.app.core.data.ShortHistoryEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ShortsSyncCoroutine(
    private val kind: Int,
    private val viewModel: ShortsViewModel,
    private val episodeNumber: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the player listener launches: view model, episode, completion, kind. */
    constructor(viewModel: ShortsViewModel, episodeNumber: Int, completion: Continuation<Any?>?, kind: Int) : this(kind, viewModel, episodeNumber)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (kind) {
            0 -> {
                viewModel.resumeRepository.remove(viewModel.resumeKey(episodeNumber))
                return
            }

            1 -> {
                viewModel.historyRepository.record(
                    ShortHistoryEntry(
                        viewModel.seriesSlug,
                        viewModel.seriesTitle,
                        viewModel.coverUrl,
                        episodeNumber,
                    ),
                )
                return
            }

            else -> {
                val saved =
                    viewModel.resumeRepository.position(viewModel.resumeKey(episodeNumber))
                        .toLong()
                // The episode check skips the seek when the view model has moved to another
                // episode since this step was launched.
                if (saved > 0 && episodeNumber == viewModel.episodeNumber) {
                    // Resume a little before the saved position
                    val target = (saved - 10_000L).coerceAtLeast(0L)
                    // An unknown duration (0 or less) still seeks; a known one is only skipped
                    // when it does not exceed the target.
                    if (viewModel.player.duration <= 0L || target < viewModel.player.duration) {
                        viewModel.player.seekTo(target)
                    }
                }
                return
            }
        }
    }
}
