/*
 * Immutable state for the shorts listing screen. It starts out loading on page 1, with empty
 * lists, no errors and the end of the list not yet reached, and each update replaces it with a
 * modified copy.
 */
package app.shorts

import app.ui.detail2.CategoryCard
import com.melrelin.app.core.data.ShortCard

data class CurtasUiState(
    val loading: Boolean = true,
    val error: String? = null,
    val filters: List<Category2> = emptyList(),
    val categoryCards: List<CategoryCard> = emptyList(),
    val viewingFolder: Boolean = false,
    val selectedIndex: Int = 0,
    val cards: List<ShortCard> = emptyList(),
    val listLoading: Boolean = false,
    val listError: String? = null,
    val page: Int = 1,
    val endReached: Boolean = false,
    val loadingMore: Boolean = false,
    val searchResults: List<ShortCard> = emptyList(),
    val searching: Boolean = false
)
