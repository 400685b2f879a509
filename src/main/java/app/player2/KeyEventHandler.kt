/*
 * Maps remote-key releases to player callbacks through the shared controlsVisible and
 * interactionCount state. Returning true consumes the event; unmatched keys and all key-down
 * events return false so other handlers still see them.
 */
package app.player2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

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
        // Throws ClassCastException if the event is not a KeyEvent.
        val inputEvent = event as KeyEvent
        return if (inputEvent.type == KeyEventType.KeyUp) {
            when (inputEvent.key) {
                Key.ChannelUp, Key.DirectionUp -> {
                    // While controls are hidden, the press only shows them; the action runs on the
                    // next press once they are visible.
                    if (!controlsVisible.value) {
                        controlsVisible.value = true; interactionCount.intValue = interactionCount.intValue + 1
                    } else {
                        onOk(); interactionCount.intValue = interactionCount.intValue + 1
                    }
                    // Both branches report the key as handled.
                    true
                }

                Key.ChannelDown, Key.DirectionDown -> {
                    if (!controlsVisible.value) {
                        controlsVisible.value = true; interactionCount.intValue = interactionCount.intValue + 1
                    } else {
                        onAlternate(); interactionCount.intValue = interactionCount.intValue + 1
                    }
                    true
                }

                Key.DirectionCenter, Key.Enter, Key.NumPadEnter -> {
                    // Unlike the up and down groups, these keys show the controls and call onMenu
                    // on the same press.
                    controlsVisible.value = true; interactionCount.intValue = interactionCount.intValue + 1
                    onMenu()
                    true
                }

                else -> false
            }
        } else false
    }
}
