/*
 * Renders either one guide programme cell or a settings-style row with a read-only switch, chosen
 * by mode. The untyped state and content slots must match the mode: a RoundedCornerShape and an
 * EpgProgramme for mode 0, and two strings otherwise. A mismatch makes the casts in invoke throw
 * ClassCastException. highlighted marks the current programme in mode 0 and gives the switch
 * position in mode 1.
 */
package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors.Accent
import app.ui.effects.Colors.Highlight
import app.ui.effects.Colors.SurfaceVariant
import app.ui.effects.Colors.TextPrimary
import app.ui.effects.Colors.TextSecondary
import com.doramasbr.tv.R
import com.melrelin.app.core.data.EpgProgramme

class ProgrammeListItem(
    val mode: Int,
    val state: Any?,
    val content: Any?,
    val highlighted: Boolean
) {
    // Mode 0 draws a programme row, any other mode a labelled switch row.
    @Composable
    operator fun invoke() {
              when (mode) {
            0 -> {
                val shape = state as RoundedCornerShape
                val programme = content as EpgProgramme
                // Box draws its children in order, so the highlight fill and the accent bar are
                // drawn first and the text column sits on top of them.
                Box(Modifier.fillMaxSize()) {
                    if (highlighted) {
                        // The layer block is remembered, so the same lambda is reused across
                        // recompositions. It sets alpha to 0.15, which makes the Highlight
                        // background, clipped to the given shape, show at 15 percent opacity.
                        Box(Modifier.fillMaxSize().clip(shape).graphicsLayer(remember<GraphicsLayerScope.() -> Unit> { { alpha = 0.15f } }).background(Highlight))
                        // Accent bar on the leading edge of the current programme.
                        Box(Modifier.fillMaxHeight(1f).width(3.dp).background(Accent))
                    }
                    // formatTime receives startSeconds. When the cell is highlighted, the time and
                    // the title switch to the Highlight colour. A null or blank title falls back
                    // to the no_title string and wraps to at most two lines.
                    Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) { Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) { Text(formatTime(programme.startSeconds), color = if (highlighted) Highlight else TextSecondary, style = MaterialTheme.typography.labelMedium); if (highlighted) { GuideStatusContent.NOW_BADGE() } }; Text(programme.title.takeIf { !it.isNullOrBlank() } ?: stringResource(R.string.no_title), color = if (highlighted) Highlight else TextPrimary, fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.bodyMedium) }
                }
            }
            else -> run {
                val label = state as String
                val detail = content as String
                // The text column has weight 1f, so the switch keeps its natural width at the end
                // of the row.
                Row(Modifier.padding(20.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(label, color = TextPrimary, style = MaterialTheme.typography.titleMedium)
                        Text(detail, color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
                    }
                    // With onCheckedChange set to null and enabled set to false, the switch only
                    // displays highlighted and cannot be toggled here. Changing its position means
                    // building the item with a different highlighted value.
                    Switch(
                        checked = highlighted,
                        onCheckedChange = null,
                        enabled = false,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = Accent,
                            uncheckedThumbColor = TextSecondary,
                            uncheckedTrackColor = SurfaceVariant
                        )
                    )
                }
            }
        }
    }
}
