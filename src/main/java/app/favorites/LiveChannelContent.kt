/*
 * Draws a full-size, vertically scrolling live TV column in one of two modes, fixed by which
 * constructor was used. Mode 0 builds a LiveChannelListContent from two actions, a screen state
 * and a selection callback. Mode 1 reads the guide UI state and shows a loading, error, empty or
 * loaded guide. The four untyped fields primary, secondary, store and target hold different
 * objects per mode, and Content casts them back by mode, so mode and constructor must stay paired.
 * Padding arrives as plain floats converted with dp, and row spacing is wider when large is true.
 */
package app.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.guide.ChannelList
import app.guide.ChannelsViewModel
import app.guide.EpgState
import app.guide.ErrorState
import app.guide.GuideContent
import app.guide.GuideUiState
import app.guide.LoadedState
import app.guide.LoadingState
import app.ui.common.ErrorPlaceholder
import app.ui.common.LoadingPlaceholder
import app.ui.common.Placeholder
import com.doramasbr.tv.R
import com.melrelin.app.core.data.LiveStream

/**
 * The private constructor lets only the two public constructors set mode, which keeps each mode
 * paired with the field types Content expects.
 */
class LiveChannelContent private constructor(
    private val mode: Int,
    private val large: Boolean,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val onChannelClick: (LiveStream) -> Unit,
    // Mode 0: primary action; mode 1: the guide UI state.
    private val primary: Any,
    // Mode 0: secondary action; mode 1: the selected channel index.
    private val secondary: Any,
    // Mode 0: the screen state; mode 1: the focused index.
    private val store: State<*>,
    // Mode 0: selection callback; mode 1: the channels view model.
    private val target: Any,
) {
    /**
     * Builds mode 0, passing the two actions, the state and onSelect into primary, secondary,
     * store and target in that order.
     */
    constructor(
        horizontalPadding: Float,
        verticalPadding: Float,
        large: Boolean,
        onChannelClick: (LiveStream) -> Unit,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        store: MutableState<*>,
        onSelect: (LiveStream) -> Unit,
    ) : this(0, large, horizontalPadding, verticalPadding, onChannelClick, onPrimaryAction, onSecondaryAction, store, onSelect)

    /**
     * Builds mode 1 with uiState, selectedIndex, focusedIndex and viewModel in the same four
     * slots; large comes first here, unlike the mode 0 constructor.
     */
    constructor(
        large: Boolean,
        horizontalPadding: Float,
        verticalPadding: Float,
        viewModel: ChannelsViewModel,
        onChannelClick: (LiveStream) -> Unit,
        uiState: MutableState<GuideUiState>,
        selectedIndex: IntState,
        focusedIndex: MutableIntState,
    ) : this(1, large, horizontalPadding, verticalPadding, onChannelClick, uiState, selectedIndex, focusedIndex, viewModel)

    @Composable
    fun Content() {
        when (mode) {
            0 -> {
                // Keyed on every input, so the same content lambda is reused across recompositions
                // until one changes; a fresh callback instance from the caller rebuilds it.
                val content = remember(onChannelClick, primary, secondary, store, large, target) {
                    LiveChannelListContent(
                        onChannelClick,
                        primary as () -> Unit,
                        secondary as () -> Unit,
                        store,
                        large,
                        target as (LiveStream) -> Unit,
                    )
                }
                // Horizontal padding goes on both start and end and vertical padding on top and
                // bottom; rows are spaced 26 dp when large and 18 dp otherwise.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        horizontalPadding.dp,
                        verticalPadding.dp,
                        horizontalPadding.dp,
                        verticalPadding.dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy((if (large) 26 else 18).dp),
                    content = content,
                )
            }
            else -> {
                val uiState = primary as MutableState<GuideUiState>
                val selectedIndex = secondary as IntState
                val focusedIndex = store as MutableIntState
                val viewModel = target as ChannelsViewModel
                // Only the channel load status decides what is drawn; guide data is read later and
                // only when channels are loaded.
                when (val status = uiState.value.channels) {
                    LoadingState -> LoadingPlaceholder(large, horizontalPadding, verticalPadding)
                    is ErrorState -> {
                        // Remembered per view model, so the retry callback stays the same object
                        // across recompositions.
                        val onRetry = remember(viewModel) { { viewModel.reload() } }
                        ErrorPlaceholder(status.message, onRetry)
                    }
                    is LoadedState -> {
                        val channels = status.channels
                        // The empty check must come first, because with no channels lastIndex is
                        // -1 and coerceIn(0, -1) would throw.
                        if (channels.isEmpty()) {
                            Placeholder(stringResource(R.string.guide_no_channels))
                        } else {
                            // Clamps a stale selection into range: with 5 channels an index of 7
                            // becomes 4, and -1 becomes 0.
                            val stream = channels[selectedIndex.intValue.coerceIn(0, channels.lastIndex)]
                            val streamId = stream.streamId
                            // A null streamId and a stream with no entry in the epg map both give
                            // a null epg.
                            val epg: EpgState? = if (streamId != null) uiState.value.epg[streamId] else null
                            // Rebuilt when the selected stream or its epg changes. focusedIndex
                            // and selectedIndex are passed as holders rather than keys, so changes
                            // to their values do not by themselves rebuild it.
                            val content = remember(large, stream, epg, streamId, onChannelClick, channels, uiState, viewModel) {
                                GuideContent(
                                    large,
                                    channels,
                                    stream,
                                    epg,
                                    streamId,
                                    onChannelClick,
                                    focusedIndex,
                                    viewModel,
                                    uiState,
                                    selectedIndex,
                                )
                            }
                            // Guide rows use tighter spacing than mode 0, 16 dp when large and 12
                            // dp otherwise.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(
                                    horizontalPadding.dp,
                                    verticalPadding.dp,
                                    horizontalPadding.dp,
                                    verticalPadding.dp,
                                ),
                                verticalArrangement = Arrangement.spacedBy((if (large) 16 else 12).dp),
                                content = content,
                            )
                        }
                    }
                }
            }
        }
    }
}
