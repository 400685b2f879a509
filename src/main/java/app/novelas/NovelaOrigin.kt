/*
 * Source tab of the list; it is sealed, so the when in loadPage needs no else.
 */
package app.novelas

sealed interface NovelaOrigin {
    val label: String
}
