/*
 * Builds a player route string from an id and a kind-dependent second argument, then navigates to
 * it with the captured NavController.
 */
package app.nav

import androidx.navigation.NavController

// Navigates to the novelas or curtas player; `kind` selects which one.
class PlayerNavigator2(
    private val navController: NavController,
    private val kind: Int
) : (String, Any?) -> Unit {

    override fun invoke(id: String, arg: Any?) {
        when (kind) {
            0 -> {
                val shortId = arg as String
                // A blank shortId drops the query, e.g. id "7" with "" gives novelas/player/7,
                // while "a" gives novelas/player/7?short=a.
                val route = if (shortId.isBlank()) "novelas/player/".plus(id) else "novelas/player/$id?short=$shortId"
                navController.navigate(route)
            }
            else -> {
                // Every kind except 0 takes this branch and needs an Int, e.g. id "7" and 3 give
                // curtas/player/7/3.
                val ep = arg as Int
                val route = "curtas/player/$id/$ep"
                navController.navigate(route)
            }
        }
    }
}
