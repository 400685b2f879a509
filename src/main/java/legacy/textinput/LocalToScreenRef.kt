@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package legacy.textinput

import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.ui.graphics.Matrix

/** Applies the node's coordinates to the given matrix values while those coordinates are attached. */
class LocalToScreenRef(
    val node: LegacyAdaptingPlatformTextInputModifierNode,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val coords = (p1 as Matrix).values
        // Does nothing when no coordinates are set or i() returns false.
        node.layoutCoordinates
            ?.takeIf { it.isAttached }
            ?.transformToScreen(Matrix(coords))
    }
}
