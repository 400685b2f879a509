/*
 * Renders a channel label from an optional stream in one of three layouts chosen by kind. Kind 0
 * draws a padded row with a 22dp logo beside the name on one ellipsized line. Kind 1 fills the
 * available space with the logo and accepts a null stream. Any other kind also fills the space
 * with the logo but needs a stream. Callers construct an instance and invoke it like a composable
 * function inside composition.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.ui.effects.Colors as AppColors
import app.ui.ChannelLogo

import com.doramasbr.tv.R
import com.melrelin.app.core.data.LiveStream

class ChannelLabelContent(
    private val stream: LiveStream?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Kind 0 and every kind other than 1 require a non-null stream; only kind 1 passes a
        // possibly null name and icon on to ChannelLogo.
        when (this.kind) {
            0 -> {
                val stream = this.stream!!
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ChannelLogo(
                        stream.name,
                        stream.streamIcon,
                        Modifier.size(22.dp),
                        null,
                        false,
                    )
                    val name = stream.name
                    // A stream without a name shows the localized channel label, while ChannelLogo
                    // above still receives the null name.
                    val text =
                        name
                            ?: stringResource(R.string.label_channel)
                    Text(
                        text = text,
                        color = AppColors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            1 -> {
                ChannelLogo(
                    this.stream?.name,
                    this.stream?.streamIcon,
                    Modifier.fillMaxSize(),
                )
            }
            else -> {
                ChannelLogo(
                    this.stream!!.name,
                    this.stream.streamIcon,
                    Modifier.fillMaxSize(),
                )
            }
        }
    }
}
