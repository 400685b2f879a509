package app.novelas

import com.melrelin.app.core.data.Novela

/**
 * No field has a default, so every state must be built with all ten values.
 */
data class NovelasUiState(
    val loading: Boolean,
    val tab: NovelaOrigin,
    val shortGenreFacets: List<String>,
    val selectedShortGenre: String?,
    val drilled: Boolean,
    val items: List<Novela>,
    val endReached: Boolean,
    val error: String?,
    val searchResults: List<Novela>,
    val searching: Boolean,
)
