/*
 * Renders one card of a lazy row or grid by index, picking the composable from an integer kind
 * fixed at construction. The untyped `action` holds either a click lambda or a FocusRequester, and
 * each branch casts it, along with the item, to the type that kind expects. The two secondary
 * constructors fix the kind at 5 (store grid with focus) or 0 (expanded dorama card). Other kinds
 * reach the primary constructor directly.
 */
package app.catalog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.melrelin.app.core.data.DoramaCard
import com.melrelin.app.core.data.ShortCard
import com.melrelin.app.core.data.StoreItem
import app.ui.home.HomeScreens
import search.mediaCard

/**
 * Items must all be of the type the kind's branch casts to: DoramaCard for 0 and 1, ShortCard for
 * 2 to 4, and StoreItem otherwise. A mismatch throws ClassCastException when that index is
 * composed.
 */
internal class CardItemContent(
    private val items: List<Any>,
    private val posterUrlOf: (String?) -> String?,
    private val highlighted: Boolean,
    // click callback for the card rows, focus requester for the store grid
    private val action: Any?,
    private val kind: Int,
) {

    /**
     * Kind 5 matches no numbered branch, so these items render through the else branch as store
     * cards.
     */
    constructor(
        items: List<Any>,
        highlighted: Boolean,
        focusRequester: FocusRequester,
        posterUrlOf: (String?) -> String?,
    ) : this(items, posterUrlOf, highlighted, focusRequester, 5)

    constructor(
        items: List<Any>,
        highlighted: Boolean,
        posterUrlOf: (String?) -> String?,
        onCardClick: (DoramaCard) -> Unit,
    ) : this(items, posterUrlOf, highlighted, onCardClick, 0)

    // scope is a LazyItemScope for the card rows and a LazyGridItemScope for the store grid
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        // For example, kind 3 with a ShortCard at the index renders a mediaCard titled with its
        // title and calls the ShortCard lambda on click.
        when (kind) {
            0 -> {
                // The function-type cast checks only that this is a one-argument function. A
                // lambda of the wrong parameter type fails only when the click fires.
                val onSelect = action as (DoramaCard) -> Unit
                val doc = items[index] as DoramaCard
                // doramaCard takes a non-null URL, so a missing poster becomes an empty string
                // here. The mediaCard branches pass the nullable result straight through.
                HomeScreens.doramaCard(
                    doc,
                    expanded = highlighted,
                    posterUrl = posterUrlOf(doc.posterPath).orEmpty(),
                    onClick = { onSelect(doc) },
                )
            }
            1 -> {
                val onSelect = action as (DoramaCard) -> Unit
                val doc = items[index] as DoramaCard
                mediaCard(
                    name = doc.name,
                    posterUrl = posterUrlOf(doc.posterPath),
                    cinema = highlighted,
                    onClick = { onSelect(doc) },
                )
            }
            // Kinds 2, 3 and 4 draw the same ShortCard mediaCard. Only the local names differ.
            2 -> {
                val onSelect = action as (ShortCard) -> Unit
                val it = items[index] as ShortCard
                mediaCard(
                    name = it.title,
                    posterUrl = posterUrlOf(it.poster),
                    cinema = highlighted,
                    onClick = { onSelect(it) },
                )
            }
            3 -> {
                val onSelect = action as (ShortCard) -> Unit
                val it = items[index] as ShortCard
                mediaCard(
                    name = it.title,
                    posterUrl = posterUrlOf(it.poster),
                    cinema = highlighted,
                    onClick = { onSelect(it) },
                )
            }
            4 -> {
                val onSelect = action as (ShortCard) -> Unit
                val doc = items[index] as ShortCard
                mediaCard(
                    name = doc.title,
                    posterUrl = posterUrlOf(doc.poster),
                    cinema = highlighted,
                    onClick = { onSelect(doc) },
                )
            }
            else -> {
                // Only index 0 can receive the FocusRequester, and only while highlighted. Every
                // other store card gets null.
                val sim = items[index] as StoreItem
                HomeScreens.storeItemCard(
                    item = sim,
                    selected = highlighted,
                    modifier = Modifier.fillMaxWidth(),
                    // only the first highlighted item takes the focus
                    focusRequester = if (highlighted && index == 0) action as FocusRequester? else null,
                    // The store-grid form's last argument is the click handler (HomeGridContent passes onOpenDetails).
                    onSelect = posterUrlOf as (StoreItem) -> Unit,
                )
            }
        }
    }
}
