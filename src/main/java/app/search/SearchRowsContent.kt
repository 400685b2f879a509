/*
 * Supplies the items of a results LazyRow as a function object, so one class serves four row
 * kinds. The state constructor takes kind 0 for doramas followed by dorama shorts, 1 for novelas
 * or 2 for curtas. The list constructor fixes kind 3 and shows a plain list. Every item renders
 * through CardItemContent with the same click, expanded and load-more arguments.
 */
package app.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

// Content of a results LazyRow; kind selects which lists of the state are shown.
internal class SearchRowsContent private constructor(
    private val kind: Int,
    private val data: Any,
    private val onItemClick: (Any) -> Unit,
    private val expanded: Boolean,
    private val onLoadMore: (Any) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * The parameter order differs from the primary constructor. kind must be 0, 1 or 2, because
     * any other value falls to the list branch, where casting a SearchUiState to List fails.
     */
    constructor(
        state: SearchUiState,
        onItemClick: (Any) -> Unit,
        expanded: Boolean,
        onLoadMore: (Any) -> Unit,
        kind: Int
    ) : this(kind, state, onItemClick, expanded, onLoadMore)

    constructor(
        list: List<Any>,
        expanded: Boolean,
        onItemClick: (Any) -> Unit,
        onLoadMore: (Any) -> Unit
    ) : this(3, list, onItemClick, expanded, onLoadMore)

    override fun invoke(lazyListScope: LazyListScope) {
        when (this.kind) {
            0 -> {
                val searchUiState = this.data as SearchUiState
                // Doramas and dorama shorts share one row, so searchItemKey must give keys that
                // are unique across both lists, since LazyList rejects duplicate keys.
                lazyListScope.items(searchUiState.doramas, key = { searchItemKey(it) }) { item ->
                    CardItemContent(item, onItemClick, expanded, onLoadMore)
                }
                lazyListScope.items(searchUiState.doramaShorts, key = { searchItemKey(it) }) { item ->
                    CardItemContent(item, onItemClick, expanded, onLoadMore)
                }
            }

            1 -> {
                val searchUiState = this.data as SearchUiState
                lazyListScope.items(searchUiState.novelas, key = { searchItemKey(it) }) { item ->
                    CardItemContent(item, onItemClick, expanded, onLoadMore)
                }
            }

            2 -> {
                val searchUiState = this.data as SearchUiState
                lazyListScope.items(searchUiState.curtas, key = { searchItemKey(it) }) { item ->
                    CardItemContent(item, onItemClick, expanded, onLoadMore)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = this.data as List<Any>
                lazyListScope.items(list, key = { searchItemKey(it) }) { item ->
                    CardItemContent(item, onItemClick, expanded, onLoadMore)
                }
            }
        }
    }
}
