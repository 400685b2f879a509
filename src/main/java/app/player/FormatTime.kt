package app.player

/** Milliseconds as m:ss, or h:mm:ss from one hour on; a negative time shows as 0:00. */
fun formatTime(ms: Long): String {
    val seconds = (ms / 1000).coerceAtLeast(0L)
    val hours = seconds / 3600
    return if (hours > 0L) String.format("%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60)
    else String.format("%d:%02d", seconds / 60, seconds % 60)
}
