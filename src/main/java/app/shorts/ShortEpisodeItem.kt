/*
 * Shows the episode at a lazy-list index as a PosterEpisodeCard. Its click calls onPlay with the
 * show detail, that episode and the episode-click callback, so onPlay decides whether to invoke
 * that callback.
 */
package app.shorts

import com.melrelin.app.core.data.ShortDetail
import com.melrelin.app.core.data.ShortEpisodeView
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

class ShortEpisodeItem(
    private val episodes: List<ShortEpisodeView>,
    private val onEpisodeClick: (ShortEpisodeView) -> Unit,
    private val detail: ShortDetail,
    private val onPlay: (ShortDetail, ShortEpisodeView, (ShortEpisodeView) -> Unit) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must be within episodes, or the list access throws.
        val episode = episodes[index]
        val callback = {
            onPlay(detail, episode, onEpisodeClick)
        }
        PosterEpisodeCard(episode, callback)
    }
}
