package app.ui.detail2

/**
 * Star-projected list; equality compares element contents, not list identity.
 */
data class Loaded(val categories: List<*>) : CategoriesState
