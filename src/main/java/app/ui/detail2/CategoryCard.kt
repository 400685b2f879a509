package app.ui.detail2

/**
 * As a data class, equality and hashing use all four fields.
 */
data class CategoryCard(
    val id: String,
    val name: String,
    val count: Int,
    val posterUrl: String?
)
