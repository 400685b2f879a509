/*
 * Tap callback that updates one shared Compose state and counts the interaction in
 * interactionCount.
 */
package app.player2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** Kinds 0 and 1 flip a boolean state, other kinds store the argument; each call bumps [interactionCount]. */
internal class PlayerToggleAction(
    private val state: MutableState<Any?>,
    private val interactionCount: MutableIntState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 behave the same: the state must hold a Boolean, or the cast throws
                // ClassCastException.
                state.value = !(state.value as Boolean)
                interactionCount.intValue = interactionCount.intValue + 1
            }

            1 -> {
                state.value = !(state.value as Boolean)
                interactionCount.intValue = interactionCount.intValue + 1
            }

            else -> {
                // Here the tap position passed in by detectTapGestures becomes the new state
                // value.
                state.value = p1
                interactionCount.intValue = interactionCount.intValue + 1
            }
        }
    }
}
