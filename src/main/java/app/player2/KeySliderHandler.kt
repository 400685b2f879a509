package app.player2

import app.ui.home.HomeScreens
import app.state.MutableState

class KeySliderHandler(
    private val durationMs: Long,
    private val currentValue: Float,
    private val onBoundaryReached: () -> Unit,
    private val valueState: MutableState<Float?>,
    private val onValueChanged: (Float) -> Unit
) : (r1.b_2) -> Boolean {
    override fun invoke(keyEvent: r1.b_2): Boolean {
        val event = keyEvent.a
        // Events for which r1.c_2.I is not 1 are left unconsumed.
        if (r1.c_2.I(event) != 1) return false
        // a step worth ten seconds of the duration, or 2% when the duration is unknown
        val step10s = if (this.durationMs > 0) 10_000f / this.durationMs.toFloat() else 0.02f
        return when (val key = k0.a_2.m(event.keyCode)) {
            r1.a_2.e -> {
                // The value is a 0..1 fraction. With a 120000 ms duration the step is about 0.083,
                // so 0.05 minus that clamps to 0.
                this.valueState.value = HomeScreens.coerceInFloat(this.currentValue - step10s, 0f, 1f)
                this.onBoundaryReached()
                true
            }
            r1.a_2.f -> {
                this.valueState.value = HomeScreens.coerceInFloat(this.currentValue + step10s, 0f, 1f)
                this.onBoundaryReached()
                true
            }
            else -> {
                // Keys other than e, f, g, i and m return false, so other handlers still receive
                // them.
                if (!r1.a_2.a(key, r1.a_2.g) && !r1.a_2.a(key, r1.a_2.i) && !r1.a_2.a(
                        key,
                        r1.a_2.m
                    )
                ) {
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
