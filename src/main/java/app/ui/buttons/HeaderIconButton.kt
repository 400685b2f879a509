/*
 * Draws a header icon button, tinted in the primary text colour, that grows to 1.1 times its size
 * and gains an outline while it holds focus.
 */
package app.ui.buttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.effects.Colors
import app.ui.focusScale

/** Round icon button of a screen header (search, settings). */
@Composable
fun HeaderIconButton(icon: ImageVector, contentDescription: String, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.focusScale(1.1f)) {
        Icon(icon, contentDescription, tint = Colors.TextPrimary)
    }
}
