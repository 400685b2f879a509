package app.ui.detail2

/** The search filter of the home grid; [label] is shown beside the category name. */
data class LoadedCatalogState(val label: String) : CatalogState
