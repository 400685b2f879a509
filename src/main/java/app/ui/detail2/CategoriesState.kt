package app.ui.detail2

/** The storefront's category list: Loading, then [CategoriesLoaded] or [ErrorState]. */
sealed interface CategoriesState {
    data object Loading : CategoriesState
}
