package app.catalog

/** Card de um short da home. */
data class HomeShortCard(
    val id: String,
    val title: String,
    val posterUrl: String?,
    val dubbed: Boolean,
)
