/*
 * Turns a grid item into its key and ignores the index. Variant 0 casts the item to CategoryCard;
 * every other variant casts it to StoreItem, so a mismatched item throws ClassCastException.
 */
package app.ui.detail2

import com.melrelin.app.core.data.StoreItem

/** Stable lazy-grid keys: category cards for variant 0, store items otherwise. */
@Suppress("CustomX", "ClassName")
class ItemKeyProvider(private val kind: Int) : (Int, Any?) -> Any {

    override fun invoke(index: Int, registry: Any?): Any {
        return when (this.kind) {
            0 -> {
                val category = registry as CategoryCard
                "cat_${category.categoryId}"
            }

            else -> {
                val item = registry as StoreItem
                item.kind.name + "_" + item.id
            }
        }
    }
}
