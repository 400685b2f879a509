/*
 * Renders one lazy-grid cell for either a drama card (kind 0) or a short card (kind 1), depending
 * on which public constructor built it. Each path casts the indexed item, builds a poster URL and,
 * when asked, attaches the focus requester to the first cell. It then shows the card with a click
 * action that is remembered per callback and card, so the same action instance survives
 * recompositions until either one changes.
 */
package app.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.components.DoramaCardItem
import app.shorts.ShortsListViewModel
import app.shorts.actions.ShortCardClickAction
import app.shorts.components.ShortCardItem
import com.melrelin.app.core.data.DoramaCard
import com.melrelin.app.core.data.ShortCard

// Kind 0: posterUrlMapper maps poster paths and onClick is the card callback.
// Kind 1: posterUrlMapper is the card callback and onClick is the view model.
class PosterCardItem private constructor(
    private val kind: Int,
    private val items: List<Any>,
    private val posterUrlMapper: Function1<*, *>,
    private val focusFirst: Boolean,
    private val focusRequester: FocusRequester,
    private val onClick: Any,
) {

    constructor(
        items: List<Any>,
        posterUrlMapper: (String) -> String,
        focusFirst: Boolean,
        focusRequester: FocusRequester,
        onClick: (DoramaCard) -> Unit,
    ) : this(0, items, posterUrlMapper, focusFirst, focusRequester, onClick)

    constructor(
        items: List<Any>,
        viewModel: ShortsListViewModel,
        focusFirst: Boolean,
        focusRequester: FocusRequester,
        onClick: (ShortCard) -> Unit,
    ) : this(1, items, onClick, focusFirst, focusRequester, viewModel)

    /**
     * Function types are erased at runtime, so the casts of posterUrlMapper and the callback are
     * not checked here. A mismatch only appears when the function is called.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(item: LazyGridItemScope, index: Int) {
        when (kind) {
            0 -> {
                val card = items[index] as DoramaCard
                val poster = (posterUrlMapper as (String?) -> String).invoke(card.posterPath)
                // Only cell 0 gets the focus requester, and only when focusFirst is set, so in
                // this grid the one FocusRequester is attached to a single cell.
                val mod = if (focusFirst && index == 0) Modifier.focusRequester(focusRequester) else Modifier
                val clickAction = onClick as (DoramaCard) -> Unit
                val onCardClick = remember(clickAction, card) {
                    CardIdCallbackAction(clickAction, card, 1)
                }
                DoramaCardItem(card, poster, mod, onCardClick)
            }
            else -> {
                val card = items[index] as ShortCard
                // Short posters get their URL from the view model's repository, not from a mapper
                // function.
                val poster = (onClick as ShortsListViewModel).curtasRepository.imageUrl(card.poster)
                val mod = if (focusFirst && index == 0) Modifier.focusRequester(focusRequester) else Modifier
                val clickAction = posterUrlMapper as (ShortCard) -> Unit
                val onCardClick = remember(clickAction, card) {
                    ShortCardClickAction(clickAction, card, 4)
                }
                ShortCardItem(card, poster, mod, onCardClick)
            }
        }
    }
}
