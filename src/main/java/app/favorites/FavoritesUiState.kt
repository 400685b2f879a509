/*
 * Holds the two lists the favorites screen shows: saved items and resumable items.
 */
package app.favorites

import com.melrelin.app.core.data.StoreItem

data class FavoritesUiState(
    val myList: List<StoreItem>,
    val continueWatching: List<StoreItem>,
)
