/*
 * Draws a short label as a pill-shaped chip in the theme's muted colours.
 */
package app.shorts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors

/** A small label chip, such as a curta's genre. */
@Composable
fun LabeledChip(label: String) {
    // RoundedCornerShape(50) rounds each corner by half the height, so the ends are full
    // semicircles. The background comes before the padding, so the colour fills the padded area.
    Text(
        label,
        Modifier.background(Colors.SurfaceVariant, RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 4.dp),
        color = Colors.TextSecondary,
        style = MaterialTheme.typography.labelMedium,
    )
}
