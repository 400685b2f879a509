/*
 * Wraps a store item as a long-format catalog entry, keyed by the item's kind name and id.
 */
package app.catalog

import com.melrelin.app.core.data.StoreItem

data class DoramaItem(val item: StoreItem) : CatalogItem {
    override val key: String get() = "d_${item.kind.name}_${item.id}"
    override val title: String get() = item.title
    override val poster: String? get() = item.posterUrl
    override val format: ItemFormat get() = ItemFormat.LONG

    override fun toString(): String = "Dorama(item=$item)"
}
