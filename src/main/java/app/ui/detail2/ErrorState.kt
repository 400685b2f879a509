package app.ui.detail2

/**
 * Errors with the same message text compare equal.
 */
data class Error(val message: String) : CategoriesState
