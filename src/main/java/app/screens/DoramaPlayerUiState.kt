/*
 * Immutable snapshot of player screen state whose defaults describe a stopped player with no
 * content.
 */
package app.screens

data class DoramaPlayerUiState(
  val error: String? = null,
  val gate: Boolean = false,
  val isPlaying: Boolean = false,
  val positionMs: Long = 0,
  val durationMs: Long = 0,
  val bufferedFraction: Float = 0f,
  val seriesName: String = "",
  val episodeLabel: String = "")
