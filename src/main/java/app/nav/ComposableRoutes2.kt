/*
 * Chooses and renders one destination composable from the integer `kind` fixed at construction,
 * reading route arguments from the back-stack entry's bundle. Each branch builds one
 * NavigationCallback bound to the NavController, remembered per controller, and passes it along
 * with onGoBack to the screen it draws. Missing string arguments fall back to an empty string,
 * except `short` and `series`, which are passed on as null.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.home.HomeScreens
import app.ui.detail.showUpgradeScreen
import app.ui.episodes.EpisodeScreens
import app.ui.helpers.ScreenHelpers
import app.ui.screens.AppComposables
import app.nav.NavAction as NavigationCallback

// Renders one of several destinations; `kind` selects which one.
class ComposableRoutes2(
    private val onGoBack: () -> Unit,
    private val navController: NavController,
    private val kind: Int
) {
    /**
     * This constructor fixes kind at 1, so instances built this way always render the player
     * branch.
     */
    constructor(navController: NavController, onGoBack: () -> Unit) : this(onGoBack, navController, 1)

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // A missing bundle and a missing shortId both give an empty string, so the
                // subscription screen is never handed null.
                val shortId = entry.arguments?.getString("shortId") ?: ""
                // remember keyed on navController keeps one callback instance across
                // recompositions and builds a new one only when the controller changes.
                val onBuyVipCurtas = remember(navController) { NavigationCallback(navController, 4) }
                HomeScreens.subscriptionScreen(shortId, onGoBack, onBuyVipCurtas)
            }
            1 -> {
                val shortId = entry.arguments?.getString("shortId") ?: ""
                // getInt's default covers a missing key and the elvis covers a missing bundle, so
                // a route without ep opens episode 1 in both cases.
                val ep = entry.arguments?.getInt("ep", 1) ?: 1
                val onBuyVip = remember(navController) { NavigationCallback(navController, 5) }
                AppComposables.PlayerRoute(shortId, ep, onBuyVip, onGoBack, null)
            }
            2 -> {
                val onBuyVip = remember(navController) { NavigationCallback(navController, 7) }
                ScreenHelpers.ListSection(onGoBack, onBuyVip)
            }
            3 -> {
                val episodeId = entry.arguments?.getString("episodeId") ?: ""
                // Unlike episodeId, short stays nullable and is forwarded as null when absent.
                val short = entry.arguments?.getString("short")
                val onBuyVip = remember(navController) { NavigationCallback(navController, 10) }
                showUpgradeScreen(episodeId, short, onGoBack, onBuyVip, null)
            }
            4 -> {
                val episodeId = entry.arguments?.getString("episodeId") ?: ""
                val series = entry.arguments?.getString("series")
                val onBuyVip = remember(navController) { NavigationCallback(navController, 18) }
                EpisodeScreens.DoramaItemRow(episodeId, series, onGoBack, onBuyVip, null)
            }
            else -> {
                // Any kind outside 0..4, including negative values, lands here.
                val onBuyVip = remember(navController) { NavigationCallback(navController, 19) }
                AppComposables.LoadingIndicator(onGoBack, onBuyVip)
            }
        }
    }
}
