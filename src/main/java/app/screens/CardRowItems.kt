/*
 * Renders one lazy-grid cell by index. The item at that position is cast to a card, and
 * titleMapper turns its poster path into a title string. It is then shown as a card item with a
 * remembered click action. Both kind branches use the same card type and card composable, because
 * SeriesCard and SeriesCardItem are import aliases of them, so kind only chooses which action
 * class wraps the callback.
 */
package app.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.actions.SeriesCardClickAction
import app.components.DoramaCardItem
import com.melrelin.app.core.data.DoramaCard as SeriesCard
import app.components.DoramaCardItem as SeriesCardItem
import com.melrelin.app.core.data.DoramaCard

class CardRowItems(
    private val items: List<Any>,
    private val titleMapper: Function1<String?, String>,
    private val onClick: Function1<*, Unit>,
    private val kind: Int,
) {

    /**
     * Items and onClick are untyped, so these casts are unchecked. A wrong element type fails with
     * ClassCastException at the items cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(item: LazyGridItemScope, index: Int) {
        when (kind) {
            0 -> {
                val card = items[index] as DoramaCard
                val title = titleMapper.invoke(card.posterPath)
                val clickAction = onClick as (DoramaCard) -> Unit
                val onCardClick = remember(clickAction, card) {
                    CardIdCallbackAction(clickAction, card, 0)
                }
                DoramaCardItem(card, title, onClick = onCardClick)
            }
            else -> {
                val card = items[index] as SeriesCard
                val title = titleMapper.invoke(card.posterPath)
                val clickAction = onClick as (SeriesCard) -> Unit
                val onCardClick = remember(clickAction, card) {
                    SeriesCardClickAction(6, clickAction, card)
                }
                SeriesCardItem(card, title, onClick = onCardClick)
            }
        }
    }
}
