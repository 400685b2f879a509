package app.player2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** Handles remote keys on release: the first two key groups only reveal hidden controls and
 * otherwise run their action; the third group reveals the controls if needed and always runs
 * its action. Every handled key bumps [interactionCount]. */
internal class KeyEventHandler(
    private val onOk: () -> Unit,
    private val onAlternate: () -> Unit,
    private val onMenu: () -> Unit,
    private val controlsVisible: MutableState<Boolean>,
    private val interactionCount: MutableIntState,
) : (Any?) -> Boolean {

    override fun invoke(event: Any?): Boolean {
        // Throws unless the event is of the expected wrapper type.
        val inputEvent = (event as r1.b_2).a
        // Events that fail this check return false without touching any state.
        return if (r1.c_2.I(inputEvent) == 1) {
            when (k0.a_2.m(inputEvent.keyCode)) {
                r1.a_2.s, r1.a_2.c -> {
                    // While the controls are hidden, a press only reveals them. The action waits
                    // for the next press.
                    if (!controlsVisible.value) {
                        controlsVisible.value = true; interactionCount.intValue = interactionCount.intValue + 1
                    } else {
                        onOk(); interactionCount.intValue = interactionCount.intValue + 1
                    }
                    true
                }

                r1.a_2.t, r1.a_2.d -> {
                    if (!controlsVisible.value) {
                        controlsVisible.value = true; interactionCount.intValue = interactionCount.intValue + 1
                    } else {
                        onAlternate(); interactionCount.intValue = interactionCount.intValue + 1
                    }
                    true
                }

                // Unlike the groups above, this action runs even on the press that reveals the
                // controls.
                r1.a_2.g, r1.a_2.i, r1.a_2.m -> {
                    if (!controlsVisible.value) {
                        controlsVisible.value = true; interactionCount.intValue = interactionCount.intValue + 1
                    }
                    onMenu()
                    true
                }

                else -> false
            }
        } else false
    }
}
