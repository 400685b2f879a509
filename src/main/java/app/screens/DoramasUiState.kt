package app.screens

import com.melrelin.app.core.data.DoramaCard
import com.melrelin.app.core.data.DoramaGenreFacet

/**
 * Starts in loading so the list shows progress until the first page arrives. drilled is set by
 * either filter setter and cleared only by leaveFilter; error and both selected filters may be null.
 */
data class DoramasUiState(
    val loading: Boolean = true,
    val genres: List<String> = emptyList(),
    val countries: List<String> = emptyList(),
    val genreFacets: List<DoramaGenreFacet> = emptyList(),
    val selectedGenre: String? = null,
    val selectedCountry: String? = null,
    val othersExpanded: Boolean = false,
    val drilled: Boolean = false,
    val items: List<DoramaCard> = emptyList(),
    val endReached: Boolean = false,
    val error: String? = null,
    val searchResults: List<DoramaCard> = emptyList(),
    val searching: Boolean = false,
)
