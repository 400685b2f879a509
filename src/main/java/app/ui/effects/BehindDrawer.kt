package app.ui.effects

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate

// Fills the area with [brush], shifted horizontally from -width to +width as
// progress goes from 0 to 1.
internal class BehindDrawer(
    private val scale: Float,
    private val progress: State<*>,
    private val brush: Brush,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // scale holds the measured width in pixels.
        val width = scale
        // Example: width 300 and progress 0.25 give 300 * (0.5 - 1) = -150.
        drawScope.translate(width * ((progress.value as Number).toFloat() * 2f - 1f)) {
            drawRect(brush)
        }
    }
}
