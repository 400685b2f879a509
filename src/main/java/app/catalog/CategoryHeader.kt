/*
 * Draws a category heading as one tappable row, with the name in the primary colour and the search
 * label in the secondary colour beside it.
 */
package app.catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors

/** The category name with the search [label] beside it; a click runs [onClick]. */
@Composable
fun CategoryHeader(name: String, label: String, onClick: () -> Unit) {
    // The clickable modifier covers the whole Row, so a tap on either text or on the 8 dp gap
    // between them runs onClick. Both texts are centred vertically, so the smaller label lines up
    // with the taller title.
    Row(Modifier.clickable(onClick = onClick), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        Text(name, color = Colors.textPrimary, style = MaterialTheme.typography.titleMedium)
        Text(label, color = Colors.textSecondary, style = MaterialTheme.typography.labelLarge)
    }
}
