/*
 * Renders the player overlay: a stream header at top left, an optional channel list at the right,
 * a now-playing and hint column at bottom left, and previous, guide and next buttons at bottom
 * centre. isZapper chooses between the channel-list layout and the button-row layout, along with
 * their paddings. Channel selection, previous and next stamp lastInteraction with the current time
 * in milliseconds, a state shared with whoever created the overlay.
 */
package app.player2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.PlayerIconButton
import app.ui.effects.Colors.AccentColor
import app.ui.effects.Dimens.CornerRadius
import app.ui.effects.Colors.OverlayTextColor
import app.ui.effects.Dimens.PanelBottomPadding
import app.ui.effects.Dimens.PanelPadding
import app.ui.effects.Dimens.ScreenPadding
import app.ui.ChannelRow
import app.ui.StreamHeader
import com.doramasbr.tv.R
import com.melrelin.app.core.data.LiveStream

/**
 * liveStream, nowPlaying and selectedChannel may all be null. This class only writes
 * lastInteraction and never reads it.
 */
class PlayerOverlay(
    private val liveStream: LiveStream?,
    private val nowPlaying: String?,
    private val onHeaderClick: () -> Unit,
    private val channels: List<LiveStream>,
    private val isZapper: Boolean,
    private val selectedChannel: Int?,
    private val onChannelSelected: (LiveStream) -> Unit,
    private val lastInteraction: MutableState<Long>,
    private val onPrevious: () -> Unit,
    private val onGuide: () -> Unit,
    private val onNext: () -> Unit,
) {

    @Composable
    operator fun invoke(
        visibility: AnimatedVisibilityScope
    ) {
        Box(Modifier.fillMaxSize()) {
            StreamHeader(liveStream, nowPlaying, onHeaderClick, Modifier.align(Alignment.TopStart))
            // The channel list appears only in zapper mode and only when there is at least one
            // channel. An empty list hides it even when isZapper is true.
            if (channels.isNotEmpty() && isZapper) {
                // Remembered against onChannelSelected, so recompositions reuse one wrapper lambda
                // until the callback changes. The wrapper runs the callback first and then records
                // the interaction time.
                val onSelect = remember(onChannelSelected) {
                    { channel: LiveStream ->
                        onChannelSelected(channel)
                        lastInteraction.value = System.currentTimeMillis()
                    }
                }
                ChannelRow(
                    channels = channels,
                    selectedChannel = selectedChannel,
                    onChannelSelected = onSelect,
                    modifier = Modifier.align(Alignment.CenterEnd).systemBarsPadding().padding(end = PanelPadding)
                )
            }
            // Zapper mode uses the panel paddings. Otherwise the column starts at ScreenPadding
            // and sits 92.dp above the bottom, where the previous, guide and next row is also
            // drawn.
            Column(
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = if (isZapper) PanelPadding else ScreenPadding,
                        end = 24.dp,
                        bottom = if (isZapper) PanelBottomPadding else 92.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // isNullOrBlank hides both the badge and the title when nowPlaying is null, empty
                // or whitespace only. Its contract also smart-casts nowPlaying to String for the
                // Text below.
                if (!nowPlaying.isNullOrBlank()) {
                    Text(
                        stringResource(R.string.badge_now),
                        color = AccentColor,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Text(
                        nowPlaying,
                        color = OverlayTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.headlineMedium
                    )
                }
                // The hint chip is always shown, on translucent black with alpha 0x99 out of 0xFF.
                Box(
                    Modifier
                        .clip(RoundedCornerShape(CornerRadius))
                        .background(Color(0x99000000))
                        .padding(horizontal = 14.dp, vertical = 8.dp)
                ) {
                    // The hint string follows the mode: the zapper hint when isZapper is true, the
                    // swipe hint otherwise.
                    Text(
                        stringResource(
                            if (isZapper) R.string.player_zapper_hint else R.string.player_swipe_hint
                        ),
                        color = OverlayTextColor,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // The button row is drawn only outside zapper mode, and the channel list only inside
            // it, so the two navigation styles never appear together.
            if (!isZapper) {
                Row(
                    modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 18.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same pattern as the channel wrapper: keyed on onPrevious, and calling it
                    // before updating lastInteraction.
                    val onPreviousClick = remember(onPrevious) {
                        {
                            onPrevious()
                            lastInteraction.value = System.currentTimeMillis()
                        }
                    }
                    PlayerIconButton(
                        Icons.Filled.SkipPrevious,
                        stringResource(R.string.player_prev),
                        onPreviousClick
                    )
                    // onGuide is passed through unwrapped, so opening the guide does not update
                    // lastInteraction.
                    PlayerIconButton(
                        Icons.AutoMirrored.Filled.ViewList,
                        stringResource(R.string.player_guide),
                        onGuide
                    )
                    val onNextClick = remember(onNext) {
                        {
                            onNext()
                            lastInteraction.value = System.currentTimeMillis()
                        }
                    }
                    PlayerIconButton(
                        Icons.Filled.SkipNext,
                        stringResource(R.string.player_next),
                        onNextClick
                    )
                }
            }
        }
    }
}
