package app.rows

import androidx.compose.runtime.Composer
import app.player.invokeComposable
import app.store.ItemCard
import com.melrelin.app.core.data.StoreItem

/**
 * Composable body of a store item's card: the item's poster. [variant] is the case number the
 * caller passes; this body has only the one case.
 */
class StoreItemCardContent(
    val item: StoreItem,
    val variant: Int,
) : Function2<Any?, Any?, Unit> {
    /** a must be the Composer and b the Int changed flags. */
    override fun invoke(a: Any?, b: Any?) {
        val c = a as Composer
        // Low two bits equal to 2 mean no input changed, so a skipping composer jumps past the group.
        if (((b as Int) and 3) == 2 && c.skipping) {
            c.skipToGroupEnd()
            return
        }
        invokeComposable(c) { ItemCard(item) }
    }
}
