/*
 * Runs one navigation per numeric code. Codes 0–5 and 6–11 reach the same routes, except for the
 * series storefront, which pops back to home only for code 8.
 */
package app.nav

import androidx.navigation.NavController
import com.melrelin.app.core.data.StoreKind

/** Top-level navigation actions; [action] selects the destination. */
class NavigateAction(private val navigator: NavController, private val action: Int)
        : () -> Unit {
    override fun invoke() {
        when (action) {
            // popUpTo("home") with saveState removes destinations above home and saves their state
            // before navigating, so home remains below the new destination.
            0 -> navigator.navigate("home") { popUpTo("home") { saveState = true } }
            1 -> navigator.navigate("curtas") { popUpTo("home") { saveState = true } }
            // Uses the lowercase enum name. Unlike code 8, the back stack is left as it is.
            2 -> navigator.navigate("storefront/${StoreKind.SERIES.name.lowercase()}")
            3 -> navigator.navigate("favorites")
            4 -> navigator.navigate("search")
            5 -> navigator.navigate("settings")
            6 -> navigator.navigate("home") { popUpTo("home") { saveState = true } }
            7 -> navigator.navigate("curtas") { popUpTo("home") { saveState = true } }
            8 ->
                navigator.navigate("storefront/${StoreKind.SERIES.name.lowercase()}") {
                    popUpTo("home") { saveState = true }
                }
            9 -> navigator.navigate("favorites")
            // Code 11, and any code not listed, such as a negative one, falls through to settings.
            10 -> navigator.navigate("search")
            else -> navigator.navigate("settings")
        }
    }
}
