/*
 * Snapshot of the novelas list screen: the origin tab, the short-genre facets and selection, paged
 * items with an end flag, search results, and any error.
 */
package app.novelas

import com.melrelin.app.core.data.NovelaShortGenreFacet

data class NovelasUiState(
    val loading: Boolean,
    val tab: NovelaOrigin,
    val shortGenreFacets: List<NovelaShortGenreFacet>,
    val selectedShortGenre: String?,
    val drilled: Boolean,
    val items: List<NovelaListItem>,
    val endReached: Boolean,
    val error: String?,
    val searchResults: List<NovelaListItem>,
    val searching: Boolean,
)
