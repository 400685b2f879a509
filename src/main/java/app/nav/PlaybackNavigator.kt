/*
 * Acts as a four-argument callback that navigates to playbackRoute, passing its arguments in a new
 * order: id, index, kind, ids.
 */
package app.nav

import androidx.navigation.NavController
import app.routes.playbackRoute

class PlaybackNavigator(private val navigator: NavController) : (String, Int, String?, Int) -> Unit {
    override fun invoke(playbackKind: String, id: Int, ids: String?, index: Int) {
        navigator.navigate(playbackRoute(id, index, playbackKind, ids))
    }
}
