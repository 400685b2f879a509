package app.nav

import com.melrelin.app.core.data.StoreKind
import h6.f0_2
import java.util.Locale

/**
 * One action per variant. Several variants lead to the same destination, and every value above 28,
 * or below 0, goes to login.
 */
class NavAction(@JvmField val navController: f0_2, @JvmField val variant: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (variant) {
            0 -> navController.n()
            1 -> f0_2.m(navController, "search", null, 6)
            2 -> f0_2.m(navController, "settings", null, 6)
            3 -> navController.n()
            4 -> navController.n()
            5 -> navController.n()
            6 -> navController.l("home", NavConfigLambda(27))
            7 -> navController.n()
            8 -> f0_2.m(navController, "novelas/upsell", null, 6)
            9 -> navController.n()
            10 -> navController.n()
            11 -> f0_2.m(navController, "dorama/upsell", null, 6)
            12 -> navController.n()
            13 -> {
                val kind = StoreKind.SERIES
                // Lowercasing with Locale.ROOT keeps the segment "series" whatever the device
                // locale, so it matches the "storefront/{kind}" route.
                val route = "storefront/" + kind.name.lowercase(Locale.ROOT)
                f0_2.m(navController, route, null, 6)
            }
            14 -> f0_2.m(navController, "favorites", null, 6)
            15 -> f0_2.m(navController, "search", null, 6)
            16 -> f0_2.m(navController, "settings", null, 6)
            17 -> navController.l("curtas", NavOptionsLambda(3))
            18 -> navController.n()
            19 -> navController.n()
            20 -> navController.n()
            21 -> navController.l("home", NavOptionsLambda(5))
            22 -> navController.l("curtas", NavOptionsLambda(4))
            23 -> {
                val kind = StoreKind.SERIES
                // Same route as variant 13; the two must stay in step.
                val route = "storefront/" + kind.name.lowercase(Locale.ROOT)
                f0_2.m(navController, route, null, 6)
            }
            24 -> f0_2.m(navController, "search", null, 6)
            25 -> f0_2.m(navController, "settings", null, 6)
            26 -> navController.n()
            27 -> navController.l("guide", NavOptionsLambda(7))
            28 -> navController.n()
            else -> navController.l("login", NavOptionsLambda(8))
        }
        return Unit
    }
}
