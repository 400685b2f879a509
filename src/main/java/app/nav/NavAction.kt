/*
 * Turns a variant number chosen at construction into one navigation step on the held
 * NavController, run when the object is invoked as a no-argument function. Each variant either
 * pops the back stack or navigates to a route string. Some of those navigations also pass a
 * builder block, cast to a NavOptionsBuilder extension. Several numbers lead to the same effect.
 * Because the class is itself a () -> Unit, an instance can go anywhere such a function is
 * expected.
 */
package app.nav

import com.melrelin.app.core.data.StoreKind
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavController
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class NavAction(@JvmField val navController: NavController, @JvmField val variant: Int) : () -> Unit {

    override fun invoke() {
        // Variants 0 to 28 have their own branches; any other value, negative ones included, falls
        // to the else branch and opens the login route.
        when (variant) {
            0 -> navController.popBackStack()
            1 -> navController.navigate("search")
            2 -> navController.navigate("settings")
            3 -> navController.popBackStack()
            4 -> navController.popBackStack()
            5 -> navController.popBackStack()
            6 -> navController.navigate("home", NavOptionsBlock(27) as NavOptionsBuilder.() -> Unit)
            7 -> navController.popBackStack()
            8 -> navController.navigate("novelas/upsell")
            9 -> navController.popBackStack()
            10 -> navController.popBackStack()
            11 -> navController.navigate("dorama/upsell")
            12 -> navController.popBackStack()
            13 -> {
                val kind = StoreKind.SERIES
                val route = "storefront/" + kind.name.lowercase(Locale.ROOT)
                navController.navigate(route)
            }
            14 -> navController.navigate("favorites")
            15 -> navController.navigate("search")
            16 -> navController.navigate("settings")
            17 -> navController.navigate("curtas", NavGraphActions(3) as NavOptionsBuilder.() -> Unit)
            18 -> navController.popBackStack()
            19 -> navController.popBackStack()
            20 -> navController.popBackStack()
            21 -> navController.navigate("home", NavGraphActions(5) as NavOptionsBuilder.() -> Unit)
            22 -> navController.navigate("curtas", NavGraphActions(4) as NavOptionsBuilder.() -> Unit)
            23 -> {
                val kind = StoreKind.SERIES
                val route = "storefront/" + kind.name.lowercase(Locale.ROOT)
                navController.navigate(route)
            }
            24 -> navController.navigate("search")
            25 -> navController.navigate("settings")
            26 -> navController.popBackStack()
            27 -> navController.navigate("guide", NavGraphActions(7) as NavOptionsBuilder.() -> Unit)
            28 -> navController.popBackStack()
            else -> navController.navigate("login", NavGraphActions(8) as NavOptionsBuilder.() -> Unit)
        }
    }
}
