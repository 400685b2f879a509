package app.player2

/** Episode entry with its season, number, label, title and optional extension. */
internal data class EpRaw(
    val id: Int,
    val season: Int,
    val num: Int,
    val label: String,
    val title: String,
    val ext: String?,
)
