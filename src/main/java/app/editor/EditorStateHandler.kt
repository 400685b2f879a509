/*
 * Reacts to focus changes on an editor field, but only when the state's enabled flag disagrees
 * with the new focus; matching events are ignored. It records the focus, then either updates the
 * selection or clears it. Gaining focus launches a selection task, and losing it hides the
 * controller.
 */
package app.editor

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import app.selection.Controller
import app.tasks.SelectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EditorStateHandler(
    val state: EditorState,
    val active: Boolean,
    val locked: Boolean,
    val inputService: TextInputService,
    val value: TextFieldValue,
    val options: ImeOptions,
    val mapping: OffsetMapping,
    val controller: Controller,
    val scope: CoroutineScope,
    val selectionState: SelectionState,
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        if (state.isEnabled() != focusState.isFocused) {
            state.focus.value = focusState.isFocused
            // This is checked after focus is written. Only an active, unlocked field calls
            // updateSelection; any other case clears the selection.
            if (state.isEnabled() && active && !locked) {
                updateSelection(inputService, state, value, options, mapping)
            } else {
                clearSelection(state)
            }
            // The task launches only when the state has a snapshot.
            if (focusState.isFocused) {
                state.snapshot()?.let { proxy -> scope.launch(block = SuspendTaskCoroutine(selectionState, value, state, proxy, mapping, null)) }
            }
            if (!focusState.isFocused) {
                controller.hide(null)
            }
        }
    }
}
