package app.screens

/**
 * Immutable snapshot; error and both selected filters may be null, every other field must be
 * given.
 */
data class DoramasUiState(
    val loading: Boolean,
    val genres: List<String>,
    val countries: List<String>,
    val genreFacets: List<String>,
    val selectedGenre: String?,
    val selectedCountry: String?,
    val othersExpanded: Boolean,
    val drilled: Boolean,
    val items: List<DoramaListItem>,
    val endReached: Boolean,
    val error: String?,
    val searchResults: List<SearchItem>,
    val searching: Boolean,
)
