package login

import androidx.compose.ui.focus.FocusState

/** Runs [action] when the received focus state reports focus and [enabled] is true. */
class FocusedAction(
    private val enabled: Boolean,
    private val action: () -> Unit,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // enabled is fixed at construction, so a changed flag needs a new instance.
        if (state.isFocused && enabled) {
            action()
        }
    }
}
