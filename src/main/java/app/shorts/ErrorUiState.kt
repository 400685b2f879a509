/*
 * Screen state that carries a failure message and prints as Error.
 */
package app.shorts

data class ErrorUiState(val message: String) : ScreenState {
    override fun toString(): String = "Error(message=$message)"
}
