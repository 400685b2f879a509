/*
 * Turns a value from the UI into a navigate call on the wrapped NavController, with routeType
 * choosing how the route is built and which options apply. Most branches build a detail route from
 * an id string or a StoreItem, and several indices produce the same route. The category branches
 * add a genre query only when the category is not blank.
 */
package app.nav

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.ui.detail2.ContentLambda
import app.routes.playbackRoute as buildRoute
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/**
 * The option objects are plain function objects cast to NavOptionsBuilder.() -> Unit, a cast that
 * erasure cannot check at runtime.
 */
@Suppress("UNCHECKED_CAST")
internal class RouteNavigator(
    private val navigator: NavController,
    private val routeType: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (routeType) {
            0 -> { val route = o as String; navigator.navigate(route, YoutubeEmbedFunction(route, 0) as NavOptionsBuilder.() -> Unit); return Unit }
            // Stage 23 of NavOptionsBlock pops splash inclusively, so splash leaves the back
            // stack.
            1 -> { val route = o as String; navigator.navigate(route, NavOptionsBlock(23) as NavOptionsBuilder.() -> Unit); return Unit }
            2 -> { val id = o as String; navigator.navigate("dorama/detail/$id"); return Unit }
            3 -> { val id = o as String; navigator.navigate("novelas/detail/$id"); return Unit }
            4 -> { val id = o as String; navigator.navigate("curtas/detail/$id"); return Unit }
            5 -> { val id = o as String; navigator.navigate("curtas/detail/$id"); return Unit }
            6 -> { val id = o as String; navigator.navigate("curtas/upgrade/$id"); return Unit }
            // A blank category opens plain curtas; otherwise the genre is URI-encoded, e.g. "Drama
            // Coreano" gives curtas?genre=Drama%20Coreano. Stage 25 then pops back to home and
            // launches single top.
            7 -> { val category = o as String; val nav = if (category.isBlank()) "curtas" else "curtas?genre=${Uri.encode(category)}"; navigator.navigate(nav, NavOptionsBlock(25) as NavOptionsBuilder.() -> Unit); return Unit }
            8 -> { val id = o as String; navigator.navigate("novelas/detail/$id"); return Unit }
            9 -> { val id = o as String; navigator.navigate("dorama/detail/$id"); return Unit }
            10 -> { val category = o as String; val nav = if (category.isBlank()) "novelas" else "novelas?genre=${Uri.encode(category)}"; navigator.navigate(nav, ContentLambda(1) as NavOptionsBuilder.() -> Unit); return Unit }
            // The enum name is lowercased, so SERIES gives storefront/series, and a non-blank
            // category appends the encoded genre query.
            11 -> { val category = o as String; val nav = "storefront/${StoreKind.SERIES.name.lowercase()}" + if (category.isBlank()) "" else "?genre=${Uri.encode(category)}"; navigator.navigate(nav, ContentLambda(1) as NavOptionsBuilder.() -> Unit); return Unit }
            // Builds detail/<kind>/<id> from the item's lowercased enum kind and its id.
            12 -> { val item = o as StoreItem; val nav = "detail/${item.kind.name.lowercase()}/${item.id}"; navigator.navigate(nav); return Unit }
            13 -> { val id = o as String; navigator.navigate("dorama/detail/$id"); return Unit }
            14 -> { val id = o as String; navigator.navigate("curtas/detail/$id"); return Unit }
            15 -> { val item = o as StoreItem; val nav = "detail/${item.kind.name.lowercase()}/${item.id}"; navigator.navigate(nav); return Unit }
            // Accepts a nullable Int and passes it to the imported route builder together with -1,
            // "live" and null.
            16 -> { val id = o as Int?; val nav = buildRoute(id, -1, "live", null); navigator.navigate(nav); return Unit }
            17 -> { val id = o as String; navigator.navigate("dorama/detail/$id"); return Unit }
            else -> { val item = o as StoreItem; val nav = "detail/${item.kind.name.lowercase()}/${item.id}"; navigator.navigate(nav); return Unit }
        }
    }
}
