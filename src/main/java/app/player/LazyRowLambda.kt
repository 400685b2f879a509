/*
 * Builds LazyRow content in which each entry of exactMatches becomes one item. Count, key and
 * content type all read the same list, and each item's body is SearchResultsRow built from the
 * list, columns and onClick.
 */
package app.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.shorts.ItemKeyFactory
import app.types.IndexContentType

/** LazyRow content: one keyed item per entry of [exactMatches]. */
class LazyRowLambda(
    val exactMatches: ArrayList<*>,
    val columns: Int,
    val onClick: (Any?) -> Unit,
) : Function1<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lls: LazyListScope) {
        // A fresh CounterState(1) is made on each invoke and given only to the key factory.
        val searchQuery = CounterState(1)
        val exactMatches = exactMatches
        val keyFactory = ItemKeyFactory(20, searchQuery, exactMatches)
        lls.items(
            count = exactMatches.size,
            key = keyFactory,
            contentType = IndexContentType(2, exactMatches),
            itemContent = composableLambdaInstance(-1091073711, true, SearchResultsRow(exactMatches, columns, onClick)) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
