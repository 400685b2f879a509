/*
 * Bundles several unrelated per-item lambdas into one function object whose fixed variant picks
 * the behavior. Depending on the variant it returns the item as a String, tears down a WebView,
 * builds a store key string, pairs two nullable strings from a Triple, returns a full-width grid
 * span, or pulls a StoreItem out of a Triple. Every branch casts its input, so a wrong argument
 * type throws ClassCastException.
 */
package app.shorts

import android.webkit.WebView
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.melrelin.app.core.data.StoreItem

class ItemKeyFactory(
    private val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // The single values 13, 14, 15 and 28 are matched before the ranges, and any variant above
        // 28 or below 0 falls through to the Triple branch.
        return when (variant) {
            13 -> item as String
            14 -> {
                val view = item as WebView
                // Loading is stopped and a blank page loaded before destroy(), so page work is
                // halted first; the branch's value is Unit.
                view.stopLoading()
                view.loadUrl("about:blank")
                view.destroy()
            }
            15 -> {
                val storeItem = item as StoreItem
                "${storeItem.kind.name}_${storeItem.id}"
            }
            28 -> {
                // Pairs the first two values, or nothing when the first is missing.
                val triple = item as Triple<*, *, *>
                val first = triple.first as String?
                val second = triple.second as String?
                if (first != null) Pair(first, second) else null
            }
            // Full-width span for grid rows.
            in 0..12, in 16..27 -> GridItemSpan((item as LazyGridItemSpanScope).maxLineSpan)
            else -> (item as Triple<*, *, *>).third as StoreItem
        }
    }
}
