/*
 * Places a list of measured children during layout, with kind choosing the placement call. Every
 * child goes to the origin, so the children overlap. Kinds 2 to 4 take an index instead of a
 * placement scope. The list is read as it stands when invoke runs, and any element that is not a
 * Placeable throws.
 */
package app.editor

import androidx.compose.ui.layout.Placeable
import java.util.ArrayList

class PlaceableListAction(
    val kind: Int,
    val placeables: ArrayList<*>,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Plain place applies no right-to-left mirroring; kinds 0 and 7 and the fallback all
            // behave this way.
            7 -> {
                val scope = arg as Placeable.PlacementScope
                placeables.indices.forEach { index ->
                    with(scope) { (placeables[index] as Placeable).place(0, 0) }
                }
                return Unit
            }

            // Each child gets its own graphics layer and is mirrored in right-to-left layouts.
            6 -> {
                val scope = arg as Placeable.PlacementScope
                placeables.indices.forEach { index ->
                    with(scope) { (placeables[index] as Placeable).placeRelativeWithLayer(0, 0) }
                }
                return Unit
            }

            // placeRelative mirrors each child in right-to-left layouts.
            5 -> {
                val scope = arg as Placeable.PlacementScope
                placeables.indices.forEach { index ->
                    with(scope) { (placeables[index] as Placeable).placeRelative(0, 0) }
                }
                return Unit
            }

            4,
            3,
            2,
            -> {
                // This reads the element at the given index and returns null; an index outside the
                // list throws.
                placeables[(arg as Number).toInt()]
                return null
            }

            0 -> {
                val scope = arg as Placeable.PlacementScope
                placeables.indices.forEach { index ->
                    with(scope) { (placeables[index] as Placeable).place(0, 0) }
                }
                return Unit
            }

            1 -> {
                val scope = arg as Placeable.PlacementScope
                placeables.indices.forEach { index ->
                    with(scope) { (placeables[index] as Placeable).placeRelative(0, 0) }
                }
                return Unit
            }

            else -> {
                val scope = arg as Placeable.PlacementScope
                // The fallback walks 0..lastIndex. The guard skips an empty list, where lastIndex
                // is -1.
                val last = placeables.lastIndex
                if (last >= 0) {
                    for (index in 0..last) {
                        with(scope) { (placeables[index] as Placeable).place(0, 0) }
                    }
                }
                return Unit
            }
        }
    }
}
