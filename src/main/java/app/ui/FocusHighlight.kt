package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors

/** The focused key's look: a neon outline over a faint neon fill. */
fun Modifier.focusHighlight(shape: Shape): Modifier =
    border(2.dp, Colors.Neon, shape).background(Colors.Neon.copy(alpha = 0.12f), shape)
