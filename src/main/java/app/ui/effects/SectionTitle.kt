/*
 * Draws a heading in the primary text colour with the given style, leaving spacing below it.
 */
package app.ui.effects

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A section's heading; [spacing] is the space left below it. */
@Composable
fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    spacing: Dp = 0.dp,
) {
    // The bottom padding is chained after the caller's modifier, so it sits inside any padding the
    // caller set; the default 0.dp adds none.
    Text(text, modifier = modifier.padding(bottom = spacing), color = Colors.TextPrimary, style = style)
}
