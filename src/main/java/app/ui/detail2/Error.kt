/*
 * Failure state of a category rail with its message.
 */
package app.ui.detail2

data class Error(val message: String) : CatalogState
