package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.components.TvIconButton

/** One of the player's round control buttons. */
@Composable
fun PlayerIconButton(icon: ImageVector, label: String, onClick: () -> Unit) = TvIconButton(icon, label, onClick, 56.dp)
