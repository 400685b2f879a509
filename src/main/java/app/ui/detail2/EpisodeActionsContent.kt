package app.ui.detail2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.detail.ActionButtons
import app.ui.detail.youtubeWatchUrl
import com.melrelin.app.core.data.Episode
import com.melrelin.app.core.data.TitleDetails
import kotlin.reflect.KFunction

/** Action row of a series' detail page: play episode, my-list toggle and trailer. */
class EpisodeActionsContent(
    private val label: String,
    private val state: SeriesDetailState,
    private val episode: Episode?,
    private val viewModel: StoreViewModel,
    private val details: TitleDetails,
    private val isCompact: Boolean,
    private val onOpenTrailer: Function1<*, *>,
    private val trailerState: MutableState<*>,
    private val onPlayEpisode: Function1<*, *>,
    private val inMyList: State<Boolean>,
) : (Modifier, p0.p_2, Int) -> Unit {

    override fun invoke(modifier: Modifier, composer: p0.p_2, changed: Int) {
        var flags = changed
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(modifier)) 4 else 2)
        }
        if ((flags and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            composer.T(-2046398239)
            val available = state.source.available
            var onPlayClick: (() -> Unit)? = null
            val empty = p0.l_2.a
            // Play needs both an available source and a selected episode; otherwise onPlayClick
            // stays null and no play action is passed.
            if (available) {
                val episode = this.episode
                if (episode != null) {
                    composer.T(952021191)
                    val onPlayEpisode = this.onPlayEpisode
                    val inputsChanged = composer.f(onPlayEpisode) or composer.f(episode)
                    var action = composer.K()
                    // EpisodePlayAction is rebuilt only when onPlayEpisode or episode changed, or
                    // K() gave the empty marker.
                    if (inputsChanged || action === empty) {
                        action = EpisodePlayAction(onPlayEpisode, episode, 2)
                        composer.d0(action)
                    }
                    onPlayClick = action as () -> Unit
                    composer.q(false)
                }
            }
            // Closes T(-2046398239) whether or not the inner episode group ran.
            composer.q(false)
            val isInMyList = inMyList.value
            composer.T(-2046392788)
            val viewModel = this.viewModel
            val viewModelChanged = composer.h(viewModel)
            var toggle = composer.K()
            if (viewModelChanged || toggle === empty) {
                toggle = viewModel::toggleMyList
                composer.d0(toggle)
            }
            val function = toggle as KFunction<*>
            composer.q(false)
            val onToggleMyList = function as () -> Unit
            val details = this.details
            val trailerUrl = youtubeWatchUrl(details.youtubeTrailer)
            composer.T(-2046388340)
            val isCompact = this.isCompact
            val onOpenTrailer = this.onOpenTrailer
            val trailerState = this.trailerState
            val trailerInputsChanged = composer.g(isCompact) or composer.h(details) or composer.f(onOpenTrailer) or composer.f(trailerState)
            var trailerAction = composer.K()
            // Same as the movie row but with variant 1 of TrailerAction; a new one is made only
            // when isCompact, details, onOpenTrailer or trailerState changed.
            if (trailerInputsChanged || trailerAction === empty) {
                val action = TrailerAction(isCompact, details, onOpenTrailer, trailerState, 1)
                composer.d0(action)
                trailerAction = action
            }
            val onTrailerClick = trailerAction as () -> Unit
            composer.q(false)
            // Only the modifier's flag bits are passed on, moved into 0x380000, e.g. 2 becomes
            // 0x80000.
            ActionButtons(label, onPlayClick, isInMyList, onToggleMyList, trailerUrl, onTrailerClick, modifier, composer, flags shl 18 and 0x380000)
        }
    }
}
