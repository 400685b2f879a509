/*
 * Builds the live player's overlay pieces: a header card for the current stream and a scrollable
 * zapper list of channels. Both draw logos through ChannelLogo and fall back to placeholder text
 * when a stream or its fields are null. The header reports clicks through its callback. The list
 * marks the row whose stream id equals the selected id and hands the tapped stream to its
 * callback.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors
import com.doramasbr.tv.R
import com.melrelin.app.core.data.LiveStream

/** The live player's top line: the channel's logo, number and name; a click runs [onClick]. */
@Composable
fun StreamHeader(stream: LiveStream?, nowPlaying: String?, onClick: () -> Unit, modifier: Modifier) {
    // The first padding is an outer margin outside the clipped translucent background and the
    // click area. The last padding spaces the content inside them.
    Row(
        modifier.padding(24.dp).clip(RoundedCornerShape(12.dp)).background(Color(0x99000000)).clickable(onClick = onClick).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no stream, the name and icon are null, so the logo shows an empty initial and no
        // image.
        ChannelLogo(stream?.name, stream?.streamIcon, Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)))
        Column {
            // A missing stream or name falls back to the generic channel label, cut to one line
            // with an ellipsis.
            Text(stream?.name ?: stringResource(R.string.label_channel), color = Colors.TextPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
            // The number appears only when present and is padded to two digits: 7 shows as "07",
            // while 123 stays "123".
            stream?.num?.let { Text(it.toString().padStart(2, '0'), color = Colors.TextSecondary, style = MaterialTheme.typography.labelMedium) }
        }
    }
}

/** The zapper's column of channels; the one at [selectedChannel] (a stream id) is marked. */
@Composable
fun ChannelRow(channels: List<LiveStream>, selectedChannel: Int?, onChannelSelected: (LiveStream) -> Unit, modifier: Modifier) {
    // The fixed 300dp width keeps the zapper the same size whatever the channel names.
    LazyColumn(modifier.width(300.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        itemsIndexed(channels) { _, channel ->
            val selected = channel.streamId == selectedChannel
            // The selected row takes the accent colour. The others get the same translucent black
            // as the header.
            Row(
                Modifier.clip(RoundedCornerShape(10.dp)).background(if (selected) Colors.Accent else Color(0x99000000))
                    .clickable { onChannelSelected(channel) }.padding(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ChannelLogo(channel.name, channel.streamIcon, Modifier.size(32.dp))
                // A null channel name shows as empty text beside the logo.
                Text(channel.name.orEmpty(), color = Colors.TextPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
