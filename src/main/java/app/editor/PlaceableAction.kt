/*
 * Places one measured child at the origin during layout, with kind choosing the placement call and
 * any unlisted kind using place.
 */
package app.editor

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class PlaceableAction(
    val placeable: Placeable,
    val kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (kind) {
                0,
                3,
                7,
                8,
                10,
                11,
                -> {
                    // place ignores layout direction, so these kinds never mirror.
                    placeable.place(0, 0)
                }

                1,
                2,
                4,
                5,
                6,
                -> {
                    // placeRelative mirrors the x position in right-to-left layouts.
                    placeable.placeRelative(0, 0)
                }

                9 -> {
                    // Mirrored for right-to-left layouts unless the parent has no width.
                    placeable.placeRelative(IntOffset.Zero)
                }

                12 -> {
                    // This also gives the child its own graphics layer.
                    placeable.placeRelativeWithLayer(0, 0)
                }

                else -> placeable.place(0, 0)
            }
        }
    }
}
