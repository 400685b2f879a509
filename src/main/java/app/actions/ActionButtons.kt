package app.actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.components.PlayerIconButton

/** An icon button ([icon], [label]) placed at [alignment] across the width; a click calls [onClick]. */
@Composable
fun ActionButtons(alignment: Alignment, icon: ImageVector, label: String, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth(), contentAlignment = alignment) {
        PlayerIconButton(icon, label, onClick)
    }
}
