/*
 * Holds audio, subtitle and video lists; EMPTY has all three empty.
 */
package app.player2

data class PlayerTracks(
    val audio: List<Any>,
    val subtitles: List<Any>,
    val video: List<Any>,
) {
    companion object {
        @JvmField
        val EMPTY = PlayerTracks(emptyList(), emptyList(), emptyList())
    }
}
