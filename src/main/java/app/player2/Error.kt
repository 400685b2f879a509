package app.player2

/** Player state carrying an error message. */
data class Error(val message: String) : PlayerState
