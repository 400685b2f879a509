/*
 * Wraps a FlowCollector and, depending on type, forwards only true Booleans or converts Compose
 * Size and Constraints values into Coil sizes. Values that carry no usable size are dropped
 * instead of being emitted. A value of the wrong class for its branch fails the cast with
 * ClassCastException.
 */
package app.screens

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import coil.size.Dimension.Pixels
import coil.size.Dimension
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/**
 * Repassa ao [upstream] os valores filtrados ou convertidos conforme [type].
 */
class MappingCollector(
    private val upstream: FlowCollector<Any?>,
    private val type: Int, // 2=Size, 3=Constraints, restantes=Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            // Types 0 and 1 behave the same as the else branch: false is dropped.
            0 -> { val b = value as Boolean; if (b) upstream.emit(b) }
            1 -> { val b = value as Boolean; if (b) upstream.emit(b) }
            2 -> { val s = value as Size
                // An unspecified Size maps to Coil's original size; a side under 0.5 drops the
                // value.
                val pair = if (s == Size.Unspecified) coil.size.Size.ORIGINAL
                else if (s.width >= 0.5 && s.height >= 0.5) {
                    // Finite sides are rounded, so 100.6 becomes Pixels(101), while an infinite or
                    // NaN side becomes Undefined.
                    val xr = if (!s.width.isInfinite() && !s.width.isNaN()) s.width.roundToInt().let { Pixels(it) } else Dimension.Undefined
                    val yr = if (!s.height.isInfinite() && !s.height.isNaN()) s.height.roundToInt().let { Pixels(it) } else Dimension.Undefined
                    coil.size.Size(xr, yr)
                } else null
                if (pair != null) upstream.emit(pair) }
            3 -> { val c = value as Constraints
                // Zero constraints are dropped; each bounded side uses its max, for example
                // maxWidth 300 gives Pixels(300), and an unbounded side becomes Undefined.
                val pair = if (c.isZero) null else coil.size.Size(
                    if (c.hasBoundedWidth) Pixels(c.maxWidth) else Dimension.Undefined,
                    if (c.hasBoundedHeight) Pixels(c.maxHeight) else Dimension.Undefined)
                if (pair != null) upstream.emit(pair) }
            else -> { val b = value as Boolean; if (b) upstream.emit(b) }
        }
    }
}
