/*
 * Builds LazyColumn content in which each entry of exactMatches becomes one item. Count, key and
 * content type all read the same list, and each item's body is SelectableSidebarCategoryItem built
 * from the list, columns, isReady and onClick.
 */
package app.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.shorts.ItemKeyFactory
import app.types.IndexContentType

/** LazyColumn content: one keyed item per entry of [exactMatches]. */
class LazyColumnLambda(
    val exactMatches: ArrayList<*>,
    val columns: Int,
    val isReady: Boolean,
    val onClick: (Any?) -> Unit,
) : Function1<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lls: LazyListScope) {
        // A fresh CounterState(0) is made on each invoke and given only to the key factory.
        val favorite = CounterState(0)
        val exactMatches = exactMatches
        val keyFactory = ItemKeyFactory(21, favorite, exactMatches)
        lls.items(
            count = exactMatches.size,
            key = keyFactory,
            contentType = IndexContentType(3, exactMatches),
            itemContent = composableLambdaInstance(-1091073711, true, SelectableSidebarCategoryItem(exactMatches, columns, isReady, onClick)) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
