package app.ui.detail2

/** One rail of the storefront: Loading, then [Loaded], [EmptyState] or [Error]. */
sealed interface CatalogState {
    data object Loading : CatalogState
}

/** A category that loaded with no titles. */
data object EmptyState : CatalogState
