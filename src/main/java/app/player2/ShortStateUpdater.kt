/*
 * Refreshes one item's parts of PlayerViewModel: the current programme title, VOD details or
 * series episodes.
 */
package app.player2

class ShortStateUpdater(
    private val repository: PlayerViewModel,
    private val itemId: Int
) {

    suspend fun updateEpgTitle() {
        val title = repository.currentProgrammeTitle(itemId)
        // A null title leaves the state untouched.
        if (title != null) {
            val flow = repository.mainState
            // retry until the state is swapped without a concurrent change
            while (true) {
                val value = flow.value
                var next = value
                // Only an Active state gets the new title. Any other state is written back
                // unchanged, and that write still ends the loop.
                if (value is Active) {
                    next = value.copy(nowTitle = title)
                }
                if (flow.compareAndSet(value, next)) {
                    break
                }
            }
        }
    }

    suspend fun updateVodInfo() {
        repository.loadVodDetails(itemId)
    }

    suspend fun updateSeriesInfo() {
        repository.loadSeriesEpisodes(itemId)
    }
}
