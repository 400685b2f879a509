package app.player

import androidx.compose.runtime.MutableState
import login.Field
import login.LoginUiState
import login.LoginViewModel

/**
 * Multi-case `(Any?) -> Unit` lambda; [branch] selects the body, and each body casts the
 * captured values back to its own parameter types.
 */
class MultiCaseLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val branch: Int,
) : Function1<Any?, Unit> {
    /**
     * Any branch outside 0 to 4 runs the last body. A captured value of the wrong type fails with
     * ClassCastException at its cast, not when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (branch) {
            // Kinds 0, 3 and 5 (no caller in the app) wait in MultiCaseLambdaLists.kt, out of the build.
            // The drag-end handler calls onDismiss with the final value before the two flags are
            // set.
            1 -> {
                val onDismiss = first as (Float) -> Unit
                val dragVisible = second as MutableState<Boolean>
                val pendingDrag = third as MutableState<Boolean>
                val rotation = value as Float
                onDismiss(rotation)
                dragVisible.value = false
                pendingDrag.value = true
            }
            // Appends a typed character to the active login field unless a login is running.
            2 -> {
                val state = first as LoginUiState
                val vm = second as LoginViewModel
                val activeField = third as MutableState<Field>
                val key = value as String
                // While loading, typed keys are dropped rather than queued.
                if (!state.loading) {
                    when (activeField.value) {
                        Field.Username -> {
                            // The new text is built from the captured state snapshot and then
                            // handed to the view model.
                            vm.updateUsername(state.username + key)
                        }
                        Field.Password -> {
                            vm.updatePassword(state.password + key)
                        }
                    }
                }
            }
            // The seek drag-end handler seeks to the final value first, then clears the dragging
            // flag and reports false to onSeekDelta.
            4 -> {
                val onSeekTo = first as (Float) -> Unit
                val onSeekDelta = second as (Boolean) -> Unit
                val dragging = third as MutableState<Boolean>
                val rotation = value as Float
                onSeekTo(rotation)
                dragging.value = false
                onSeekDelta(false)
            }
        }
    }
}
