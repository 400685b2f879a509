/*
 * Adapts a two-argument callback into a one-argument function. Kind 0 passes a Canvas with null as
 * the second argument. Any other kind passes a pointer change together with its positionChange()
 * and then consumes the change.
 */
package app.loading

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.jvm.internal.Lambda

class ValueCallback(@JvmField val callback: Function2<Any?, Any?, Any?>, @JvmField val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val target = p1 as Canvas
                callback.invoke(target, null)
                return Unit
            }
            else -> {
                val change = p1 as PointerInputChange
                val position = change.positionChange()
                callback.invoke(change, position)
                // Runs after the callback, so the callback sees the change as it was before
                // change.consume().
                change.consume()
                return Unit
            }
        }
    }
}
