package app.ui.detail

import androidx.compose.ui.graphics.Brush
import app.ui.effects.Colors

/** The border of a focused element: the accent gradient. */
fun focusBorderBrush(): Brush = Brush.linearGradient(listOf(Colors.accentGradientStart, Colors.accentGradientEnd))
