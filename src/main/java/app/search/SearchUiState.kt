/*
 * An immutable snapshot of the search screen: the query, a loading flag and four result lists.
 */
package app.search

data class SearchUiState(
    val query: String,
    val loading: Boolean,
    val doramas: List<Any>,
    val doramaShorts: List<Any>,
    val novelas: List<Any>,
    val curtas: List<Any>
)
