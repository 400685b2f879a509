/*
 * Turns three untyped arguments into a route string and navigates to it. Each argument is cast to
 * the type the chosen kind expects, so a value of the wrong type throws ClassCastException before
 * any navigation happens.
 */
package app.nav

import androidx.navigation.NavController

/** Opens the player route for a short (kind 0) or for a novela or dorama episode. */
class PlayerNavigator(
    val navigator: NavController,
    val kind: Int,
) : (Any, Any, Any) -> Unit {
    override fun invoke(
        resolvedUrl: Any,
        playerId: Any,
        extension: Any
    ) {
        when (kind) {
            0 -> {
                val streamUrl = resolvedUrl as String
                val title = playerId as Int
                val streamId = extension as String
                val series: String = "$streamUrl/$title"
                // For example, "abc" and 5 give "curtas/player/abc/5".
                val target: String = "curtas/player/$series"
                navigator.navigate(target)
            }
            else -> {
                val url = resolvedUrl as String
                val id = playerId as String
                val tab = extension as String
                // Tab "novelashort" with url "u" and id "7" gives "novelas/player/7?short=u". A
                // blank url drops the query and gives "novelas/player/7". Any other tab uses the
                // dorama/player base and the series key instead.
                val isNovelaShort: Boolean = tab == "novelashort"
                val target: String = if (isNovelaShort) {
                    val key = "short"
                    val base = "novelas/player"
                    if (!url.isBlank()) "$base/$id?$key=$url"
                    else "$base/$id"
                } else {
                    val key = "series"
                    val base = "dorama/player"
                    if (!url.isBlank()) "$base/$id?$key=$url"
                    else "$base/$id"
                }
                navigator.navigate(target)
            }
        }
    }
}
