package style

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import app.ui.effects.Colors

/** Fills the element with the accent gradient, clipped to [shape]. */
fun Modifier.accentGradient(shape: Shape): Modifier =
    background(Brush.linearGradient(listOf(Colors.accentGradientStart, Colors.accentGradientEnd)), shape)
