/*
 * Draws one row of a plain category sidebar. The category at the given index supplies its name,
 * and the row is current when the index equals selectedIndex. The name, that flag and a click
 * action go to Toggle.SidebarItem. The click action pairs the index with onCategoryClick and stays
 * in the composer slot until invalidated or replaced.
 */
package app.player

import components.Toggle
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

/**
 * Sidebar list item for a category.
 */
class SidebarCategoryItem(
    val categories: ArrayList<SidebarCategory>,
    val selectedIndex: Int,
    val onCategoryClick: (Int) -> Unit
) : Lambda<Any?>(4),
    (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as w.b_2
        val index = (p2 as Number).toInt()
        val composer = p3 as p0.p_2
        val call = (p4 as Number).toInt()
        var dirty = if ((call and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or call
        } else {
            call
        }
        if ((call and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // The body runs unless dirty masked with 0x93 equals 146 and composer.B() is true.
        // Example: call 0 yields dirty 18 or another value without bit 128, so the body always
        // runs.
        if ((dirty and 0x93) == 146 && composer.B()) {
            composer.O()
        } else {
            // An index outside categories throws IndexOutOfBoundsException from ArrayList.get.
            val sidebarCategoryItem = categories[index]
            composer.T(1312201110)
            val name = sidebarCategoryItem.name
            val isCurrent = index == selectedIndex
            composer.T(1150709771)
            val onClick = onCategoryClick
            // The click action is remembered until the callback or the index changes.
            val invalid = composer.f(onClick) or
                (((dirty and 0x70) xor 0x30) > 32 && composer.d(index) || (dirty and 0x30) == 32)
            var action = composer.K()
            if (invalid || action === p0.l_2.a) {
                // The second argument is 0 here, against 1 in SelectableSidebarCategoryItem.
                action = DeferredIntAction(index, 0, onClick)
                composer.d0(action)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = action as () -> Unit
            composer.q(false)
            Toggle.SidebarItem(
                name,
                isCurrent,
                clickAction,
                composer,
                0
            )
            composer.q(false)
        }
        return Unit
    }
}
