/*
 * Immutable snapshot of the login fields, progress, error text and success flag.
 */
package login

data class LoginUiState(
    val username: String,
    val password: String,
    val loading: Boolean,
    val error: String?,
    val success: Boolean,
)
