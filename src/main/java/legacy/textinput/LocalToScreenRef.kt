package legacy.textinput

import i1.f0_2

/** Applies the node's coordinates to the given matrix values while those coordinates are attached. */
class LocalToScreenRef(
    val node: LegacyTextInputNode,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val coords = (p1 as f0_2).a
        // Does nothing when no coordinates are set or i() returns false.
        node.coordinatesState.value
            ?.takeIf { it.i() }
            ?.j(coords)
    }
}
