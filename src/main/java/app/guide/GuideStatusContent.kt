/*
 * Draws one of two small fixed guide status pieces, picked by the mode passed at construction: a
 * bold now badge, or a two-line notice that the guide is empty. The companion holds one shared
 * instance per piece. ProgrammeListItem invokes NOW_BADGE next to the start time of a highlighted
 * programme.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors.TextMuted
import app.ui.effects.Colors.TextPrimary
import app.ui.effects.Colors.TextSecondary
import com.doramasbr.tv.R
import java.util.Locale

class GuideStatusContent(
    val mode: Int
) {
    // Mode 0 draws the "now" badge, any other mode the empty-guide message.
    @Composable
    operator fun invoke() {
                when (mode) {
            0 -> run {
                // The badge sets no background of its own, only 8 by 3 dp of padding around bold
                // label text.
                Text(
                        text = stringResource(R.string.badge_now),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                        color = TextPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium
                    )
            }
            else -> run {
                Box(Modifier.padding(horizontal = 14.dp)) {
                        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                            // Locale.ROOT makes the upper-casing independent of the device
                            // language, so letters such as i never take locale-specific forms.
                            Text(stringResource(R.string.guide_unavailable).uppercase(Locale.ROOT), color = TextSecondary, style = MaterialTheme.typography.labelMedium)
                            // The explanatory line is held to one line with an ellipsis, while the
                            // heading above it has no line limit.
                            Text(stringResource(R.string.guide_v2_empty), color = TextMuted, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
            }
        }
    }

    companion object {
        /**
         * JvmField exposes each instance as a plain static field to Java callers. Both instances
         * are built once, and their mode never changes after construction.
         */
        @JvmField
        val NOW_BADGE = GuideStatusContent(0)

        @JvmField
        val GUIDE_UNAVAILABLE = GuideStatusContent(1)
    }
}
