package login

/** Runs [action] when the received focus state reports focus and [enabled] is true. */
class FocusedAction(
    private val enabled: Boolean,
    private val action: () -> Unit,
) : (g1.t_2) -> Unit {
    override fun invoke(state: g1.t_2) {
        // enabled is fixed at construction, so a changed flag needs a new instance.
        if (state.b() && enabled) {
            action()
        }
    }
}
