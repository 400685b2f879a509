package app.ui.detail2

/**
 * Rail content, already mapped to store items.
 */
data class Loaded(val items: List<MediaStoreItem>) : CatalogState
