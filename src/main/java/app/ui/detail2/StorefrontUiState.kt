/*
 * Snapshot of the storefront screen: the selected kind, the categories state, rail states keyed by
 * string, my-list items, spotlight items and category cards.
 */
package app.ui.detail2

import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

data class StorefrontUiState(
    val selectedKind: StoreKind,
    val categories: CategoriesState,
    val rails: Map<String, CatalogState>,
    val myList: List<StoreItem>,
    val spotlight: List<StoreItem>,
    val categoryCards: List<CategoryCard>,
)
