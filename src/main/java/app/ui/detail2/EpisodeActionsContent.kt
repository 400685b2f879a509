/*
 * Assembles the play, my-list and trailer callbacks for a series detail page and passes them, with
 * label and modifier, to ActionButtons. Each callback is wrapped in remember keyed on the values
 * it captures, so recomposition reuses it until one of those inputs changes. Reading
 * inMyList.value during composition makes the row recompose when that state changes.
 */
package app.ui.detail2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.detail.ActionButtons
import app.ui.detail.youtubeWatchUrl
import com.melrelin.app.core.data.Episode
import com.melrelin.app.core.data.TitleDetails
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Action row of a series' detail page: play episode, my-list toggle and trailer. */
class EpisodeActionsContent(
    private val label: String,
    private val state: SeriesLoaded,
    private val episode: Episode?,
    private val viewModel: StoreViewModel,
    private val details: TitleDetails,
    private val isCompact: Boolean,
    private val onOpenTrailer: Function1<*, *>,
    private val trailerState: MutableState<*>,
    private val onPlayEpisode: Function1<*, *>,
    private val inMyList: State<Boolean>,
) {

    @Composable
    operator fun invoke(modifier: Modifier) {
        val available = state.item.available
        // Stays null when the item is unavailable or no episode is given, and ActionButtons then
        // gets null for the play action.
        var onPlayClick: (() -> Unit)? = null
        if (available) {
            val episode = this.episode
            if (episode != null) {
                val onPlayEpisode = this.onPlayEpisode
                // EpisodeAction is rebuilt only when onPlayEpisode or episode changed.
                val action = remember(onPlayEpisode, episode) { EpisodeAction(onPlayEpisode, episode, 2) }
                @Suppress("UNCHECKED_CAST")
                onPlayClick = action as () -> Unit
            }
        }
        val isInMyList = inMyList.value
        val viewModel = this.viewModel
        val onToggleMyList = remember(viewModel) { viewModel::toggleMyList }
        val details = this.details
        // Unlike the remembered callbacks, the trailer URL is recomputed on every composition.
        val trailerUrl = youtubeWatchUrl(details.youtubeTrailer)
        val isCompact = this.isCompact
        val onOpenTrailer = this.onOpenTrailer
        val trailerState = this.trailerState
        val onTrailerClick = remember(isCompact, details, onOpenTrailer, trailerState) {
            // The movie row builds the same TrailerAction with 0 as the last argument; only that
            // argument differs.
            TrailerAction(isCompact, details, onOpenTrailer, trailerState, 1)
        }
        ActionButtons(label, onPlayClick, isInMyList, onToggleMyList, trailerUrl, onTrailerClick, modifier)
    }
}
