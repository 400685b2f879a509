package decor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.ui.effects.Colors

/** Darkens the hero towards the page colour so its text stays readable. */
@Composable
fun heroOverlay(modifier: Modifier) {
    Box(modifier.background(Brush.horizontalGradient(listOf(Colors.Background, Color.Transparent))))
}
