/*
 * Error state carrying a message; toString prints it under the name Error.
 */
package app.ui.detail2

data class ErrorState2(val message: String) : TitleDetailsState {
    override fun toString(): String = "Error(message=$message)"
}
