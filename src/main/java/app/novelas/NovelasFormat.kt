package app.novelas

object NovelasFormat {
    /** The list subtitle of a short novela: 95 gives "1 min 35 s", 40 gives "40 s", null gives "". */
    fun duration(seconds: Int?): String = when {
        seconds == null || seconds <= 0 -> ""
        seconds < 60 -> "$seconds s"
        seconds % 60 == 0 -> "${seconds / 60} min"
        else -> "${seconds / 60} min ${seconds % 60} s"
    }
}
