package app.ui.detail2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.detail.ActionButtons
import app.ui.detail.youtubeWatchUrl
import com.melrelin.app.core.data.TitleDetails
import kotlin.reflect.KFunction

/** Action row of a movie's detail page: play, my-list toggle and trailer. */
class TitleActionsContent(
    private val label: String,
    private val state: MovieDetailState,
    private val viewModel: StoreViewModel,
    private val index: Int,
    private val onPlay: Function4<*, *, *, *, *>,
    private val details: TitleDetails,
    private val isCompact: Boolean,
    private val onOpenTrailer: Function1<*, *>,
    private val trailerState: MutableState<*>,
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
            composer.T(-2046517954)
            val available = state.source.available
            val viewModel = this.viewModel
            val empty = p0.l_2.a
            val details = this.details
            val onPlayClick: (() -> Unit)?
            if (available) {
                composer.T(-2046517222)
                val index = this.index
                val onPlay = this.onPlay
                val inputsChanged = composer.h(viewModel) or composer.d(index) or composer.f(onPlay) or composer.h(details)
                var action = composer.K()
                // A new PlayTitleAction replaces the value from K() only when viewModel, index,
                // onPlay or details changed, or K() gave the empty marker; otherwise the earlier
                // one is reused.
                if (inputsChanged || action === empty) {
                    action = PlayTitleAction(viewModel, index, onPlay, details)
                    composer.d0(action)
                }
                onPlayClick = action as () -> Unit
                composer.q(false)
            } else {
                onPlayClick = null
            }
            // Closes T(-2046517954) on both the available and unavailable paths; each T here is
            // matched by exactly one q(false).
            composer.q(false)
            val isInMyList = inMyList.value
            composer.T(-2046511604)
            val viewModelChanged = composer.h(viewModel)
            var toggle = composer.K()
            // The toggleMyList reference is rebuilt only when viewModel changes.
            if (viewModelChanged || toggle === empty) {
                val reference = viewModel::toggleMyList
                composer.d0(reference)
                toggle = reference
            }
            val function = toggle as KFunction<*>
            composer.q(false)
            val onToggleMyList = function as () -> Unit
            val trailerUrl = youtubeWatchUrl(details.youtubeTrailer)
            composer.T(-2046507156)
            val isCompact = this.isCompact
            val onOpenTrailer = this.onOpenTrailer
            val trailerState = this.trailerState
            val trailerInputsChanged = composer.g(isCompact) or composer.h(details) or composer.f(onOpenTrailer) or composer.f(trailerState)
            var trailerAction = composer.K()
            if (trailerInputsChanged || trailerAction === empty) {
                val action = TrailerAction(isCompact, details, onOpenTrailer, trailerState, 0)
                composer.d0(action)
                trailerAction = action
            }
            val onTrailerClick = trailerAction as () -> Unit
            composer.q(false)
            // flags shl 18 and 0x380000 moves the modifier's flag bits into the seventh argument's
            // slot, e.g. 4 becomes 0x100000; every other bit is dropped.
            ActionButtons(label, onPlayClick, isInMyList, onToggleMyList, trailerUrl, onTrailerClick, modifier, composer, flags shl 18 and 0x380000)
        }
    }
}
