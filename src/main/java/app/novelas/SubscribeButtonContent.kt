/*
 * Draws the inner content of the primary button: a padded row with an icon followed by a text
 * label, both tinted with the shared button-content colour. The subscribe flag switches the icon
 * and the label together, so the two always match.
 */
package app.novelas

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
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors
import app.ui.icons.subscribeIcon
import app.ui.icons.watchIcon

/** Button content: the subscribe label when [subscribe] is set, otherwise the watch label. */
@Composable
fun SubscribeButtonContent(
    subscribe: Boolean,
) {
    // The 8dp spacing separates the icon from the label, and the padding sets the button's inner
    // size.
    Row(
        modifier = Modifier.padding(horizontal = 22.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With contentDescription set to null, accessibility services skip the icon and read only
        // the text label.
        Icon(
            if (subscribe) subscribeIcon() else watchIcon(),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Colors.buttonContent,
        )
        Text(
            if (subscribe) "Assinar plano" else "Assistir",
            color = Colors.buttonContent,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
