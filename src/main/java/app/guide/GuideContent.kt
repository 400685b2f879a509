package app.guide

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.melrelin.app.core.data.LiveStream

/**
 * The guide's list: the selected channel's programme now on top, then one row per channel with its
 * now and next. A row asks for its short EPG when it is shown; CENTER on it plays the channel.
 */
class GuideContent(
    private val large: Boolean,
    private val channels: List<LiveStream>,
    private val stream: LiveStream,
    private val epg: EpgState?,
    private val streamId: Int?,
    private val onChannelClick: (LiveStream) -> Unit,
    private val focusedIndex: MutableIntState,
    private val viewModel: ChannelsViewModel,
    private val uiState: MutableState<GuideUiState>,
    private val selectedIndex: IntState,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val now = System.currentTimeMillis() / 1000
        scope.item(key = "hero") {
            NowPlayingHero(stream, epg ?: EpgState.Loading, now, large, onWatch = { onChannelClick(stream) })
        }
        if (large) scope.item(key = "time") { TimeHeader(now, Modifier) }
        scope.itemsIndexed(channels, key = { index, channel -> channel.streamId ?: -index }) { index, channel ->
            val id = channel.streamId
            GuideRow(
                channel,
                id?.let { uiState.value.epg[it] } ?: EpgState.Loading,
                large,
                now,
                index == selectedIndex.intValue,
                channel.num ?: (index + 1),
                { if (id != null && uiState.value.epg[id] == null) viewModel.loadShortEpg(id) },
                { if (id != null) viewModel.loadShortEpg(id, true) },
                { onChannelClick(channel) },
                { focusedIndex.intValue = index },
            )
        }
    }
}
