package app.ui.detail2

import com.melrelin.app.core.data.Category

/**
 * Looks up [target] in the loaded categories and passes its position to [list];
 * does nothing when the categories are missing or the target isn't among them.
 */
internal class ScrollToCategoryAction(
    private val onIndexFound: CategoriesLoaded?,
    private val list: (Int) -> Unit,
    private val target: CategoryCard,
) : () -> Unit {
    override fun invoke() {
        // -1 means not found; the scan stops at the first matching categoryId, so with duplicates
        // the earliest position wins.
        var index = -1
        val loaded = onIndexFound
        if (loaded != null) {
            val categories = loaded.categories
            if (categories != null) {
                var position = 0
                for (category: Category in categories) {
                    if (category.categoryId == target.categoryId) {
                        index = position
                        break
                    }
                    position++
                }
            }
        }
        // list is never called with a negative index.
        if (index >= 0) {
            list(index)
        }
    }
}
