/*
 * Draws a quality option as a padded row with the option's icon followed by its title. The icon's
 * tint comes from the caller's color, but the text colour and weight depend only on whether the
 * option is selected. The two can therefore differ: for example, an option tinted grey but
 * selected shows a grey icon next to medium-weight accent text.
 */
package app.player3

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors

class QualityLabelContent(
    private val item: QualityOption,
    private val color: Color,
    private val selected: Boolean,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(
                horizontal = 18.dp,
                vertical = 16.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = item.icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = color,
            )
            Text(
                text = stringResource(item.titleRes),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
                ),
                color = if (selected) Colors.Accent else Colors.TextPrimary,
            )
        }
    }
}
