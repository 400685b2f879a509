package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.ui.effects.Colors
import app.ui.focusScale

/** A round icon button of the given size that grows and is outlined while focused. */
@Composable
fun TvIconButton(icon: ImageVector, contentDescription: String, onClick: () -> Unit, size: Dp) {
    IconButton(onClick = onClick, modifier = Modifier.size(size).focusScale(1.1f, CircleShape)) {
        Icon(icon, contentDescription, tint = Colors.TextPrimary)
    }
}
