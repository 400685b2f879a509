/*
 * Packs several small callbacks into one (Any?) -> Any? function object: kind picks the branch,
 * target holds the captured state it acts on, and the argument is cast to whatever that branch
 * expects. Branches 2 and 4 return a new PlayerView bound to a view model's player; the others
 * return Unit after updating a map, a flag or focus properties, or after forwarding to another
 * callback.
 */
package app.nav

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.media3.ui.PlayerView
import app.io.ErrorState
import app.novelas.NovelasPlayerViewModel
import app.screens.DetailViewModel
import com.melrelin.app.core.data.DoramaEpisode
import java.io.IOException

internal class ActionHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any {
        when (kind) {
            // Counts calls per route: a route not yet in the map counts from 0, so its first call
            // stores 1 and its second stores 2.
            0 -> { val route = o as String; (target as SnapshotStateMap<String, Int>).apply { val f = get(route) ?: 0; put(route, f + 1) }; return Unit }
            1 -> { val episode = o as DoramaEpisode; val p = target as (Any?) -> Any?; p.invoke(episode.id); return Unit }
            2 -> { val ctx = o as Context; val pv = PlayerView(ctx); pv.setPlayer((target as DetailViewModel).player); pv.setUseController(false); pv.setResizeMode(0); pv.setShowBuffering(1); return pv }
            3 -> { val url = o as String; (target as (Any?, Any?) -> Any?).invoke(url, 1); return Unit }
            4 -> { val ctx = o as Context; val pv = PlayerView(ctx); pv.setPlayer((target as NovelasPlayerViewModel).player); pv.setUseController(true); pv.setShowBuffering(1); return pv }
            5 -> { val ex = o as IOException; (target as ErrorState).failed = true; return Unit }
            else -> { val p = o as FocusProperties; val focusRequester = target as FocusRequester; p.down = focusRequester; return Unit }
        }
    }
}
