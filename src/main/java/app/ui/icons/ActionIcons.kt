package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a Subscribe button. */
fun subscribeIcon(): ImageVector = Icons.Filled.Star

/** The icon of a Watch button. */
fun watchIcon(): ImageVector = Icons.Filled.PlayArrow
