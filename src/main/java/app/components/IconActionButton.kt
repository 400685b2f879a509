package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.components.TvIconButton

/** TvIconButton with its size in dp as a plain number. */
@Composable
fun IconActionButton(icon: ImageVector, contentDescription: String, onClick: () -> Unit, size: Int) =
    TvIconButton(icon, contentDescription, onClick, size.dp)
