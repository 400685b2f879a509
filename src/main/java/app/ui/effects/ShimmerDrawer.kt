/*
 * A single function object that callers cast to the lambda type their modifier expects. kind must
 * match that type, because each branch casts arg directly and a mismatch throws
 * ClassCastException. animatedValue must hold a Number, because every branch reads it through
 * toFloat.
 */
package app.ui.effects

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope

// kind dispatches three small draw blocks driven by [animatedValue]:
// 0 => GraphicsLayerScope scale; 1 => CacheDrawScope shimmer gradient swept
// across the width; any other kind => GraphicsLayerScope alpha.
internal class ShimmerDrawer(
    private val animatedValue: State<*>,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            val graphicsLayerScope = arg as GraphicsLayerScope
            val value = (animatedValue.value as Number).toFloat()
            // Both axes get the same value, so the element scales uniformly around the layer's
            // pivot.
            graphicsLayerScope.scaleX = value
            graphicsLayerScope.scaleY = value
            Unit
        }
        1 -> {
            val cacheDrawScope = arg as CacheDrawScope
            // This block runs again when the size changes, so the gradient always spans the
            // current width, diagonally from top-left to bottom-right.
            val width = cacheDrawScope.size.width
            val shimmerColorShades = Colors.Surface
            val shimmerColor = Colors.SurfaceVariant
            val shimmerColors = listOf(
                shimmerColorShades,
                shimmerColor,
                shimmerColorShades,
            )
            // The brush is built once per size, while BehindDrawer reads progress on each draw.
            // Example: progress 0 shifts by -width, 0.5 by 0 and 1 by +width.
            cacheDrawScope.onDrawBehind(
                BehindDrawer(
                    width,
                    animatedValue,
                    Brush.linearGradient(
                    colors = shimmerColors,
                    start = Offset(x = 0f, y = 0f),
                    end = Offset(
                    x = width,
                    y = cacheDrawScope.size.height,
                    ),)
                )
            )
        }
        else -> {
            val graphicsLayerScope = arg as GraphicsLayerScope
            val value = (animatedValue.value as Number).toFloat()
            graphicsLayerScope.alpha = value
            Unit
        }
    }
}
