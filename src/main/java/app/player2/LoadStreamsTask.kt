package app.player2

import com.melrelin.app.core.data.ApiResult
import kotlinx.coroutines.CoroutineScope

/** Loads all live streams into the view model, using an empty list when the request fails. */
internal class LoadStreamsTask(private val playerViewModel: PlayerViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A failed result and null data both give an empty list.
        playerViewModel.channels = (playerViewModel.catalogRepository.allLiveStreams() as? ApiResult.Success)?.data.orEmpty()
        // Passes the stored field, so it must be assigned first.
        playerViewModel.channelsState.value = playerViewModel.channels
    }
}
