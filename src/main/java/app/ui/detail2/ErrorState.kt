/*
 * Failure case of CategoriesState, carrying a single message string.
 */
package app.ui.detail2

data class ErrorState(val message: String) : CategoriesState
