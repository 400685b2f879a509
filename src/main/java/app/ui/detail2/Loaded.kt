/*
 * Rail state that holds the loaded store items of a category.
 */
package app.ui.detail2

import com.melrelin.app.core.data.StoreItem

data class Loaded(val items: List<StoreItem>) : CatalogState
