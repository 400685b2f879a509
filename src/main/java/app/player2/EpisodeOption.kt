/*
 * Immutable entry for one episode in the player's episode picker.
 */
package app.player2

data class EpisodeOption(
    val id: Int,
    val label: String,
    val title: String,
    val ext: String?,
    val current: Boolean,
)
