/*
 * Shows a detail block: the title in the primary colour and the theme's medium title style, with
 * the text beneath it in the secondary colour and body style.
 */
package app.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors

/** A [title] over its [text], centred. */
@Composable
fun DetailContent(title: String, text: String) {
    // The column has no modifier and wraps its content, so both texts are centred against the
    // wider of the two, with 8 dp between them.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, color = Colors.TextPrimary, style = MaterialTheme.typography.titleMedium)
        Text(text, color = Colors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
    }
}
