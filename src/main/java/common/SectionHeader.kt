/*
 * Draws a home row's title as a single Text in the theme's titleLarge style.
 */
package common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.effects.Colors

/** Title above a home row. */
@Composable
fun sectionHeader(title: String) {
    // The colour is fixed rather than taken from the theme.
    Text(text = title, color = Colors.TextPrimary, style = MaterialTheme.typography.titleLarge)
}
