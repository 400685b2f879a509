/*
 * Installs tap detection on a pointer-input scope that flips a shared Boolean state on every tap.
 */
package app.player2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer-input block that runs a [PlayerToggleAction] on each tap. */
internal class PlayerUpdateJob(
    private val state: MutableState<Any?>,
    private val interactionCount: MutableIntState,
    private val kind: Int,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // Any kind other than 0 maps to 1, so the toggle never takes the store-argument branch.
        scope.detectTapGestures(onTap = PlayerToggleAction(state, interactionCount, if (kind == 0) 0 else 1))
    }
}
