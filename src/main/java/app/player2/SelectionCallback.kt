package app.player2

import ui.PlayerUi

class SelectionCallback(
    val onSelect: (Any?) -> Unit,
    val state: p0.w0_2,
    val counter: p0.a1_2,
    val variant: Int,
) : (Any?) -> Unit {

    /**
     * The cast runs before onSelect, so an argument of the wrong type throws ClassCastException.
     * onSelect always runs before state is cleared and counter grows by one.
     */
    override fun invoke(o: Any?): Unit {
        when (variant) {
            0 -> {
                val track = o as TrackOption
                onSelect.invoke(track)
                state.value = null
                val counterState = counter
                PlayerUi.updateIntState(counterState.k() + 1, counterState)
            }
            else -> {
                val option = o as PlayerOption
                onSelect.invoke(option)
                state.value = null
                val counterState = counter
                PlayerUi.updateIntState(counterState.k() + 1, counterState)
            }
        }
    }
}
