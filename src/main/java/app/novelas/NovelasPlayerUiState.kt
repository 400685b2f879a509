/*
 * Player screen state holding a gate flag and an optional error message.
 */
package app.novelas

data class NovelasPlayerUiState(
    val gate: Boolean = false,
    val error: String? = null,
)
