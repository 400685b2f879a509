/*
 * Builds the play, my-list and trailer callbacks for a movie detail page and hands them to
 * ActionButtons. Play is offered only when state.item.available is true; otherwise null goes in
 * its place. Each callback is remembered against the values it captures. inMyList is read during
 * composition, so a change in it recomposes the row.
 */
package app.ui.detail2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.detail.ActionButtons
import app.ui.detail.youtubeWatchUrl
import com.melrelin.app.core.data.TitleDetails
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Action row of a movie's detail page: play, my-list toggle and trailer. */
class TitleActionsContent(
    private val label: String,
    private val state: MovieLoaded,
    private val viewModel: StoreViewModel,
    private val index: Int,
    private val onPlay: Function4<*, *, *, *, *>,
    private val details: TitleDetails,
    private val isCompact: Boolean,
    private val onOpenTrailer: Function1<*, *>,
    private val trailerState: MutableState<*>,
    private val inMyList: State<Boolean>,
) {

    @Composable
    operator fun invoke(modifier: Modifier) {
        val available = state.item.available
        val viewModel = this.viewModel
        val details = this.details
        // Declared without an initializer; Kotlin requires both if branches to assign it before
        // ActionButtons uses it.
        val onPlayClick: (() -> Unit)?
        if (available) {
            val index = this.index
            val onPlay = this.onPlay
            // A new DetailAction replaces the remembered one only when viewModel, index, onPlay
            // or details changed; otherwise the earlier one is reused.
            val action = remember(viewModel, index, onPlay, details) { DetailAction(viewModel, index, onPlay, details) }
            @Suppress("UNCHECKED_CAST")
            onPlayClick = action as () -> Unit
        } else {
            onPlayClick = null
        }
        val isInMyList = inMyList.value
        // Keyed on viewModel alone, so the same bound reference is reused until a different view
        // model is passed.
        val onToggleMyList = remember(viewModel) { viewModel::toggleMyList }
        // Recomputed on every composition, while the callbacks around it are remembered.
        val trailerUrl = youtubeWatchUrl(details.youtubeTrailer)
        val isCompact = this.isCompact
        val onOpenTrailer = this.onOpenTrailer
        val trailerState = this.trailerState
        val onTrailerClick = remember(isCompact, details, onOpenTrailer, trailerState) {
            // Differs from the series row only in the final 0 passed to TrailerAction, where that
            // row passes 1.
            TrailerAction(isCompact, details, onOpenTrailer, trailerState, 0)
        }
        ActionButtons(label, onPlayClick, isInMyList, onToggleMyList, trailerUrl, onTrailerClick, modifier)
    }
}
