package app.player2

/** Position, duration and buffered position of the playing stream, in milliseconds. */
data class PlaybackProgress(val position: Long, val duration: Long, val buffered: Long) {
    companion object {
        @JvmField
        val EMPTY = PlaybackProgress(0L, 0L, 0L)
    }
}
