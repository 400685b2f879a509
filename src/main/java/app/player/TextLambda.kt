/*
 * Renders one of two fixed text layouts from a single string: the kind passed at construction
 * picks the branch on every invocation.
 */
package app.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star

import app.ui.effects.Colors

// kind 0 shows an upper-cased label; any other kind is the subscribe button's content
class TextLambda(
    private val text: String,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Any value other than 0 falls through to the button layout, not only 1.
        when (kind) {
            0 -> Box(contentAlignment = Alignment.TopStart) {
                Text(
                    text = text.uppercase(),
                    color = Colors.accent,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            else -> Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = checkColor,
                )
                // Fixed 9dp gap between the star and the label.
                Spacer(Modifier.size(9.dp))
                // maxLines = 1 with the default Text overflow cuts a long label off at the button
                // edge instead of wrapping it onto a second line.
                Text(
                    text = text,
                    color = checkColor,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
