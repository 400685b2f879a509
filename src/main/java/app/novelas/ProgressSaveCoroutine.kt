package app.novelas

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Saves the novela player's position every 5 s while it runs; it stops when cancelled. */
class ProgressSaveCoroutine(private val viewModel: NovelasPlayerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(5000L)
            viewModel.saveProgress()
        }
    }
}
