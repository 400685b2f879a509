/*
 * Turns key releases into edits of a seek slider. Left and right write a pending position into
 * valueState, and a confirm key passes that pending position to onValueChanged and then clears it.
 * The handler is a function object, so it can go wherever a (KeyEvent) -> Boolean callback is
 * expected, and true means the key was consumed.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class KeySliderHandler(
    private val durationMs: Long,
    private val currentValue: Float,
    private val onBoundaryReached: () -> Unit,
    private val valueState: MutableState<Float?>,
    private val onValueChanged: (Float) -> Unit
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val event = keyEvent
        // Key-down and every other event type are returned unconsumed, so each press acts once, on
        // release.
        if (event.type != KeyEventType.KeyUp) return false
        // a step worth ten seconds of the duration, or 2% when the duration is unknown
        val step10s = if (this.durationMs > 0) 10_000f / this.durationMs.toFloat() else 0.02f
        return when (val key = event.key) {
            Key.DirectionLeft -> {
                // Positions are fractions of the duration. For example, a 600_000 ms duration
                // gives a step of about 0.0167, so moving left from 0.01 reaches -0.0067, which is
                // clamped to 0.
                this.valueState.value = (this.currentValue - step10s).coerceIn(0f, 1f)
                this.onBoundaryReached()
                true
            }
            Key.DirectionRight -> {
                this.valueState.value = (this.currentValue + step10s).coerceIn(0f, 1f)
                this.onBoundaryReached()
                true
            }
            else -> {
                if (key != Key.DirectionCenter && key != Key.Enter && key != Key.NumPadEnter
                ) {
                    // Any key other than the arrows and the three confirm keys is left for other
                    // handlers.
                    return false
                }
                // commit the pending value, then clear it
                this.valueState.value?.let { value -> this.onValueChanged(value) }
                this.valueState.value = null
                this.onBoundaryReached()
                true
            }
        }
    }
}
