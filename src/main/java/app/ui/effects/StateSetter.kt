/*
 * A shared callback object: callers cast it to the listener type they need, and kind chooses how
 * the argument is read into state.
 */
package app.ui.effects

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.player2.PlayerState

// Writes a callback's argument into [state]. kind: 0, 3, 6, 7 = FocusState.isFocused,
// 5 = FocusState.hasFocus, 1 = toggles the Boolean state (argument ignored),
// 8 = PlayerState, 10 = Boolean, 2, 4, 9 and any other kind = String.
internal class StateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> state.value = (arg as FocusState).isFocused
            // Ignores the argument and requires state to already hold a Boolean.
            1 -> state.value = !(state.value as Boolean)
            2 -> state.value = arg as String
            3 -> state.value = (arg as FocusState).isFocused
            4 -> state.value = arg as String
            5 -> state.value = (arg as FocusState).hasFocus
            6 -> state.value = (arg as FocusState).isFocused
            7 -> state.value = (arg as FocusState).isFocused
            // Each cast throws ClassCastException when the argument does not have the type that
            // kind expects.
            8 -> state.value = arg as
                PlayerState
            9 -> state.value = arg as String
            10->state.value = arg as Boolean
            else -> state.value = arg as String
        }
    }
}
