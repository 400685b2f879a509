package app.player2

/** Player state carrying an error message. */
internal data class Error(val message: String) : PlayerState
