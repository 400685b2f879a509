/*
 * Renders one guide list row for a stream: a 48dp rounded logo tile on the left, and the channel
 * name above a channel-number caption in the remaining width. The index is the row's 0-based
 * position in its list. It is used only when the stream carries no number of its own. Callers
 * build an instance per row and invoke it inside composition.
 */
package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.ui.effects.Colors as AppColors
import app.ui.effects.Dimens as AppDimens
import app.ui.ChannelLogo

import com.doramasbr.tv.R
import com.melrelin.app.core.data.LiveStream

class ChannelRowContent(
    private val stream: LiveStream,
    private val index: Int,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clip and background are applied before ChannelLogo fills the box, so the logo is
            // drawn inside the rounded corners over the logo background colour.
            Box(
                modifier =
                    Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(AppDimens.cornerRadius))
                        .background(AppColors.logoBackground),
                contentAlignment = Alignment.Center,
            ) {
                ChannelLogo(this@ChannelRowContent.stream.name, this@ChannelRowContent.stream.streamIcon, Modifier.fillMaxSize())
            }
            // weight(1f) gives the text column all the width left after the fixed 48dp tile and
            // the 12dp gap, so long text ellipsizes instead of widening the row. For the caption,
            // a stream without a number at index 4 shows "05", while number 123 stays "123"
            // because padStart never truncates.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // Names may wrap to two lines before they are ellipsized, and a null name falls
                // back to the localized channel label.
                Text(
                    text = this@ChannelRowContent.stream.name ?: stringResource(R.string.label_channel),
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Channel number, falling back to the 1-based position, padded to two digits
                Text(
                    text =
                        stringResource(
                            R.string.guide_channel_number,
                            (this@ChannelRowContent.stream.num ?: (this@ChannelRowContent.index + 1)).toString().padStart(2, '0'),
                        ),
                    color = AppColors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}
