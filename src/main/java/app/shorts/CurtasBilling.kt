package app.shorts

/**
 * Billing is not rebuilt: subscribing reaches this stand-in, which answers unpaid, so nothing
 * unlocks. Only a test's own call may change [paid].
 */
object CurtasBilling {
    @Volatile
    var paid: Boolean = false

    /** Starts a subscription; true only when it was paid. */
    fun subscribe(): Boolean = paid
}
