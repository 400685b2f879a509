/*
 * Draws one row of a selectable category sidebar, called with an item scope, the row index, a
 * composer and flag bits. It looks up the category at that index and marks the row current when
 * the index equals selectedIndex. It then passes the category, the fixed selected flag and a click
 * action to Toggle.SelectableSidebarItem. The click action wraps the index and onCategoryClick and
 * is kept in the composer slot between calls.
 */
package app.player

import components.Toggle
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

/**
 * Selectable sidebar item for categories.
 */
class SelectableSidebarCategoryItem(
    val categories: ArrayList<SidebarCategory>,
    val selectedIndex: Int,
    val selected: Boolean,
    val onCategoryClick: (Int) -> Unit
) : Lambda<Any?>(4),
    (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as w.b_2
        val index = (p2 as Number).toInt()
        val composer = p3 as p0.p_2
        val call = (p4 as Number).toInt()
        // Flag bits 2 or 4 hold the composer.f result for the scope, and bits 16 or 32 hold the
        // composer.d result for the index, unless call already set those bits.
        var dirty = if ((call and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or call
        } else {
            call
        }
        if ((call and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Example: call 0x80 gives dirty 2|16|128 = 146, which matches, so composer.B() decides
        // whether composer.O() runs instead of the body. With call 0, bit 128 is never set, so the
        // body always runs.
        if ((dirty and 0x93) == 146 && composer.B()) {
            composer.O()
        } else {
            val sidebarCategoryItem = categories[index]
            composer.T(-648663014)
            val isCurrent = index == selectedIndex
            composer.T(-1683490088)
            val onClick = onCategoryClick
            // The click action is remembered until the callback or the index changes.
            val invalid = composer.f(onClick) or
                (((dirty and 0x70) xor 0x30) > 32 && composer.d(index) || (dirty and 0x30) == 32)
            var action = composer.K()
            // A new DeferredIntAction, with 1 as its second argument, replaces the stored one when
            // invalid is true or the slot holds p0.l_2.a. It is then stored with composer.d0.
            if (invalid || action === p0.l_2.a) {
                action = DeferredIntAction(index, 1, onClick)
                composer.d0(action)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = action as () -> Unit
            composer.q(false)
            Toggle.SelectableSidebarItem(
                sidebarCategoryItem,
                isCurrent,
                selected,
                clickAction,
                composer,
                0
            )
            composer.q(false)
        }
        return Unit
    }
}
