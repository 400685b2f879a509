/*
 * Renders one selectable row of a player sheet as a Compose function. The caller's kind chooses
 * both the layout and the type that label is cast to. The selected flag changes the text to a dark
 * colour, or to the accent colour for seasons, and for plain text rows it also adds a check icon.
 */
package app.player2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors.Accent
import app.ui.effects.Colors.TextPrimary
import com.doramasbr.tv.R
import com.melrelin.app.core.data.VideoQuality

/**
 * Content of one row in the player's selection sheets. Kinds 0 and 1 show the
 * [label] text with a check mark when [selected], kind 2 shows it as a season
 * title and any other kind shows the name of the [VideoQuality] it holds.
 */
internal class SelectionLabelContent(
    private val kind: Int,
    private val label: Any,
    private val selected: Boolean,
) {
    /**
     * Lets callers pass the label first and forwards it to the primary constructor. For example,
     * SelectionLabelContent("English", 1, true) builds a kind 1 row that is selected.
     */
    constructor(label: String, kind: Int, selected: Boolean) : this(kind, label, selected)

    @Composable
    operator fun invoke() {
        // Each branch casts label with as, so a label of the wrong type for its kind throws
        // ClassCastException during composition.
        when (kind) {
            0 -> {
                val text = label as String
                // Lays the text and the optional check out side by side, with 10 dp between them,
                // centred vertically.
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text all the width the icon leaves. A long label is cut
                    // to one line ending in an ellipsis, so the check mark always stays visible.
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f),
                        color = if (selected) Color(0xFF0A0A0C) else TextPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // The check is composed only for a selected row. In an unselected row the text
                    // takes the full width.
                    if (selected) Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = stringResource(R.string.cd_selected),
                        tint = Color(0xFF0A0A0C),
                        modifier = Modifier.size(20.dp),
                    )
                }
            }
            // Kind 1 draws exactly the same row as kind 0, including the padding, colours and
            // check mark.
            1 -> {
                val text = label as String
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f),
                        color = if (selected) Color(0xFF0A0A0C) else TextPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    if (selected) Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = stringResource(R.string.cd_selected),
                        tint = Color(0xFF0A0A0C),
                        modifier = Modifier.size(20.dp),
                    )
                }
            }
            2 -> {
                // Here label is the season value, still a String, and it is not shown directly.
                val season = label as String
                Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                    // The season value is passed as the format argument of the detail_season
                    // string resource.
                    Text(
                        text = stringResource(R.string.detail_season, season),
                        color = if (selected) {
                            // A selected season uses the accent colour instead of the dark text
                            // colour used by the other kinds.
                            Accent
                        } else {
                            TextPrimary
                        },
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            else -> {
                // The fallback branch expects a VideoQuality. Any kind other than 0, 1 or 2 lands
                // here.
                val quality = label as VideoQuality
                Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 11.dp)) {
                    // This when has no else, so it compiles only because it covers every
                    // VideoQuality value. A new value must be mapped to a string here.
                    val textRes = when (quality) {
                        VideoQuality.AUTO -> R.string.quality_auto
                        VideoQuality.UHD -> R.string.quality_uhd
                        VideoQuality.HD -> R.string.quality_hd
                    }
                    // softWrap false with maxLines 1 keeps the quality name on one line. No
                    // overflow is set, so the default clips long text instead of adding an
                    // ellipsis.
                    Text(
                        text = stringResource(textRes),
                        color = if (selected) Color(0xFF0A0A0C) else TextPrimary,
                        softWrap = false,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }
}
