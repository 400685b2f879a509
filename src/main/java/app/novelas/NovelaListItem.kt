/*
 * One row of the novelas list; meta is preformatted secondary text.
 */
package app.novelas

data class NovelaListItem(val id: String, val title: String, val posterPath: String?, val meta: String)
