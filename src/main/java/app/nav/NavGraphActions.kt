/*
 * Implements an untyped (Any?) -> Any? lambda whose expected argument type depends on `kind`:
 * PopUpToBuilder kinds set inclusive, NavOptionsBuilder kinds set single-top launching and some
 * also pop back to "home" or to destination id 0, one sets a graphics layer's alpha, one maps an
 * episode to its id, and the rest return a full-line grid span. Pop-up kinds nest a fresh instance
 * as the popUpTo block, so kinds 2, 6, 9, 12 and 15 act as those inner builders. A wrong argument
 * type throws at the cast.
 */
package app.nav

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.melrelin.app.core.data.DoramaEpisode

// Navigation option builders and small item callbacks; `kind` selects which one.
class NavGraphActions(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0, 2 -> {
                val builder = arg as PopUpToBuilder
                builder.inclusive = false
            }
            1 -> {
                val options = arg as NavOptionsBuilder
                // Kind 2 sets inclusive to false, so entries above home are popped but home itself
                // stays.
                options.popUpTo("home") { NavGraphActions(2).invoke(this) }
                options.launchSingleTop = true
            }
            // These kinds only set launchSingleTop, so navigating to a destination already on top
            // reuses it instead of stacking a copy.
            3, 4, 7, 11, 14, 16 -> {
                val options = arg as NavOptionsBuilder
                options.launchSingleTop = true
            }
            5 -> {
                val options = arg as NavOptionsBuilder
                // Kind 6 sets inclusive, so home itself is popped as well.
                options.popUpTo("home") { NavGraphActions(6).invoke(this) }
                options.launchSingleTop = true
            }
            6, 9, 12, 15 -> {
                val builder = arg as PopUpToBuilder
                builder.inclusive = true
            }
            8 -> {
                val options = arg as NavOptionsBuilder
                // Pops up to destination id 0, including it, through kind 9.
                options.popUpTo(0) { NavGraphActions(9).invoke(this) }
                options.launchSingleTop = true
            }
            10 -> {
                val options = arg as NavOptionsBuilder
                options.popUpTo("home") { NavGraphActions(12).invoke(this) }
                options.launchSingleTop = true
            }
            13 -> {
                val options = arg as NavOptionsBuilder
                options.popUpTo("home") { NavGraphActions(15).invoke(this) }
                options.launchSingleTop = true
            }
            17 -> {
                val layer = arg as GraphicsLayerScope
                layer.alpha = 0.24f
            }
            18 -> {
                val episode = arg as DoramaEpisode
                return episode.id
            }
            else -> {
                // A span over the whole line.
                return GridItemSpan((arg as LazyGridItemSpanScope).maxLineSpan)
            }
        }
        // Only kind 18 and the else branch return a value; every builder and alpha kind returns
        // Unit.
        return Unit
    }
}
