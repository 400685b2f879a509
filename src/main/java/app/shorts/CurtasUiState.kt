package app.shorts

/**
 * The defaults describe the first load: loading is true and page is 1, with nothing fetched yet.
 */
data class CurtasUiState(
    val loading: Boolean = true,
    val error: String? = null,
    val filters: List<String> = emptyList(),
    val categoryCards: List<ShortListView> = emptyList(),
    val drilled: Boolean = false,
    val selectedIndex: Int = 0,
    val cards: List<ShortListView> = emptyList(),
    val listLoading: Boolean = false,
    val listError: String? = null,
    val page: Int = 1,
    val endReached: Boolean = false,
    val loadingMore: Boolean = false,
    val searchResults: List<ShortListView> = emptyList(),
    val searching: Boolean = false
)
