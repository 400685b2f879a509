/*
 * Renders one of two list rows from a single class: a clickable channel row with a poster, the
 * channel name and a now/next guide summary, or a static icon row with a tinted title and an
 * optional subtitle. The two public constructors fix mode to 0 or 1 and pack their arguments into
 * the untyped primary, secondary and tertiary slots plus value. invoke casts the slots back
 * according to mode. Because the primary constructor is private, each mode's slots always hold the
 * types its own constructor put there.
 */
package app.guide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors.TextPrimary
import app.ui.effects.Colors.TextSecondary
import app.ui.home.HomeScreens
import com.doramasbr.tv.R
import com.melrelin.app.core.data.LiveStream

class ChannelNowNext private constructor(
    val mode: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    // Current time in seconds for mode 0, raw icon/title colour for mode 1.
    val value: Long
) {
    constructor(stream: LiveStream, state: EpgState, onClick: () -> Unit, nowSeconds: Long) :
        this(0, stream, state, onClick, nowSeconds)

    constructor(icon: ImageVector, tint: Color, title: String, subtitle: String?) :
        this(1, icon, title, subtitle, tint.value.toLong())

    @Composable
    operator fun invoke() {
                // Any mode other than 0 takes the icon-row branch, and only the second constructor
                // sets such a mode.
                when (mode) {
            0 -> run {
                val stream = primary as LiveStream
                val state = secondary as EpgState
                @Suppress("UNCHECKED_CAST")
                val onClick = tertiary as () -> Unit
                // clickable comes before padding, so the whole padded row reacts to taps. The text
                // column has weight 1f, so it fills the width left after the 56 dp poster and the
                // 12 dp gap.
                Row(Modifier.clickable(onClick = onClick).padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) { HomeScreens.posterCard(stream.name, stream.streamIcon, Modifier.size(56.dp)); Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    // A null channel name falls back to the label_channel string, cut to one line
                    // with an ellipsis.
                    Text(stream.name ?: stringResource(R.string.label_channel), color = TextPrimary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleLarge)
                    // Loading and Empty each show a single status line. For Loaded,
                    // findCurrentAndNext gets the programmes and the time held in value, and a
                    // missing or blank title on either returned entry is shown as a dash.
                    when (state) {
                        EpgState.Loading -> GuideStatusLine(stringResource(R.string.loading))
                        EpgState.Empty -> GuideStatusLine(stringResource(R.string.guide_unavailable))
                        is EpgState.Loaded -> { val (current, next) = findCurrentAndNext(state.programmes, value); Text(stringResource(R.string.guide_now_value, current?.title?.takeIf { it.isNotBlank() } ?: "—"), color = TextPrimary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyMedium); Text(stringResource(R.string.guide_next_value, next?.title?.takeIf { it.isNotBlank() } ?: "—"), color = TextSecondary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyMedium) }
                    }
                } }
            }
            else -> run {
                val icon = primary as ImageVector
                val tint = Color(value.toULong())
                val title = secondary as String
                val subtitle = tertiary as String?
                Row(Modifier.padding(horizontal = 22.dp, vertical = 18.dp), horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                        // The title shares the icon's tint, while the subtitle uses the fixed
                        // secondary colour. A null subtitle is left out entirely, so no empty line
                        // takes up space.
                        Text(title, color = tint, style = MaterialTheme.typography.titleMedium)
                        if (subtitle != null) {
                            Text(subtitle, color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
        }
    }
}
