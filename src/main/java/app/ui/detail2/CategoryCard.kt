/*
 * Holds one category's id, title, stream count and optional newest cover value.
 */
package app.ui.detail2

data class CategoryCard(
    val categoryId: String,
    val title: String,
    val streamCount: Int,
    val newestCover: String?
)
