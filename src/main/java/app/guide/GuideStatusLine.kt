package app.guide

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.ui.effects.Colors.TextMuted

/** One muted line in a channel row where the programme would stand (loading, no guide). */
@Composable
fun GuideStatusLine(text: String) {
    Text(text, color = TextMuted, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
}
