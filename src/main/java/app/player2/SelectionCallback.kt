/*
 * Forwards a picked item to onSelect, then sets state's value to null and adds one to counter.
 * Variant 0 casts the item to TrackOption and every other variant casts it to EpisodeOption, so an
 * item of another type throws ClassCastException before onSelect runs.
 */
package app.player2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.player2.EpisodeOption as PlayerOption

class SelectionCallback(
    val onSelect: (Any?) -> Unit,
    val state: MutableState<Any?>,
    val counter: MutableIntState,
    val variant: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?): Unit {
        when (variant) {
            0 -> {
                val track = o as TrackOption
                onSelect.invoke(track)
                state.value = null
                val counterState = counter
                counterState.intValue = counterState.intValue + 1
            }
            else -> {
                val option = o as PlayerOption
                onSelect.invoke(option)
                state.value = null
                val counterState = counter
                counterState.intValue = counterState.intValue + 1
            }
        }
    }
}
