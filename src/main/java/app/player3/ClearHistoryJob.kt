/*
 * Clears stored data as a coroutine body that can be passed straight to launch, because it
 * implements the suspend (CoroutineScope) -> Unit function type. Kind 0 wipes resume points and
 * watch history. Any other kind clears the session and then signals through the view model's event
 * channel.
 */
package app.player3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ClearHistoryJob(
    private val kind: Int,
    private val viewModel: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the click actions build: (view model, completion, kind). */
    constructor(viewModel: PlayerViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(kind, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                viewModel.resumeRepository.clear()
                viewModel.watchHistoryRepository.clear()
            }
            else -> {
                // The session is cleared before the signal is sent, so anything reacting to the
                // event sees it already gone.
                viewModel.sessionRepository.clear()
                // tryEmit never suspends and relies on the channel's one-slot buffer. If a
                // collector has not yet taken an earlier signal, the call returns false and this
                // signal is lost.
                viewModel.eventChannel.tryEmit(Unit)
            }
        }
    }
}
