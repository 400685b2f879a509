/*
 * Shows one screen composable chosen by the integer kind and hands it callbacks built around the
 * shared NavController. Each callback is wrapped in remember, so the same instance survives
 * recomposition until its key changes. Route arguments come from the back stack entry's Bundle,
 * with fallback defaults when they are absent. Construction fixes kind and navigator, and the
 * navigation host then calls invoke with the current scope and entry.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.search.searchScreen
import app.ui.detail.MainNavigation
import app.ui.toggle.Toggle

/**
 * Content of the navigation destinations; [kind] selects the screen that is shown.
 * Every callback is remembered per [navigator].
 */
class ComposableRoutes(
    val navigator: NavController,
    val kind: Int
) {
    /**
     * Each remember slot is tied to its call position, so the chosen branch and the order of
     * arguments decide which cached callback is reused on recomposition.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Any kind outside 0 to 8, negatives included, falls through to the else branch and shows
        // posterRow.
        when (kind) {
            0 -> searchScreen(
                    remember(navigator) { RouteNavigator(navigator, 2) },
                    remember(navigator) { RouteNavigator(navigator, 3) },
                    remember(navigator) { RouteNavigator(navigator, 4) },
                    remember(navigator) { NavAction(navigator, 0) },
                )
            1 -> {
                // When the arguments Bundle or its "id" key is missing, the id becomes an empty
                // string, so the screen always receives a non-null id.
                val id = entry.arguments?.getString("id") ?: ""
                app.ui.screens.AppComposables.itemRow(
                    id,
                    remember(navigator) { PlayerNavigator(navigator, 0) },
                    remember(navigator) { RouteNavigator(navigator, 6) },
                    remember(navigator) { RouteNavigator(navigator, 7) },
                    remember(navigator) { NavAction(navigator, 3) },
                )
            }
            2 -> {
                app.ui.content.ContentScreens.DecisionScreen(
                    remember(navigator) { RouteNavigator(navigator, 1) },
                )
            }
            3 -> {
                val id = entry.arguments?.getString("id") ?: ""
                app.ui.screens.AppComposables.DetailScreen(
                    id,
                    remember(navigator) { PlayerNavigator2(navigator, 0) },
                    remember(navigator) { NavAction(navigator, 8) },
                    remember(navigator) { RouteNavigator(navigator, 10) },
                    remember(navigator) { NavAction(navigator, 9) },
                )
            }
            4 -> {
                val id = entry.arguments?.getString("id") ?: ""
                Toggle.toggleItem(
                    id,
                    remember(navigator, id) { doramaEpisodeClick(navigator, id) },
                    remember(navigator) { NavAction(navigator, 11) },
                    remember(navigator) { RouteNavigator(navigator, 11) },
                    remember(navigator) { NavAction(navigator, 12) },
                )
            }
            5 -> {
                Toggle.toggleBar(
                    remember(navigator) { NavAction(navigator, 6) },
                )
            }
            6 -> {
                // Bundle.getString returns null for a missing key, so "live" is used both when the
                // key is absent and when there is no Bundle.
                val kind = entry.arguments?.getString("kind") ?: "live"
                // Bundle.getInt returns 0 for a missing key, so -1 appears only when arguments is
                // null; a Bundle without "id" yields 0.
                val id = entry.arguments?.getInt("id") ?: -1
                val ext = entry.arguments?.getString("ext") ?: ""
                // The same rule holds for sid: 0 when the key is missing, and -1 only when there
                // is no Bundle at all.
                val sid = entry.arguments?.getInt("sid") ?: -1
                app.ui.screens.AppComposables.liveItemRow(
                    kind,
                    id,
                    ext,
                    remember(navigator) { NavAction(navigator, 26) },
                    remember(navigator) { NavAction(navigator, 27) },
                    sid,
                )
            }
            7 -> {
                MainNavigation(
                    remember(navigator) { RouteNavigator(navigator, 15) },
                    remember(navigator) { NavAction(navigator, 21) },
                    remember(navigator) { NavAction(navigator, 22) },
                    remember(navigator) { NavAction(navigator, 23) },
                    remember(navigator) { NavAction(navigator, 24) },
                    remember(navigator) { NavAction(navigator, 25) },
                )
            }
            8 -> {
                app.ui.screens.AppComposables.actionRow(
                    remember(navigator) { NavAction(navigator, 28) },
                    remember(navigator) { NavAction(navigator, 29) },
                )
            }
            else -> {
                // The fallback screen gets one RouteNavigator and six NavigateAction callbacks,
                // indexed 0 through 5 in argument order.
                app.ui.screens.AppComposables.posterRow(
                    remember(navigator) { RouteNavigator(navigator, 16) },
                    remember(navigator) { NavigateAction(navigator, 0) },
                    remember(navigator) { NavigateAction(navigator, 1) },
                    remember(navigator) { NavigateAction(navigator, 2) },
                    remember(navigator) { NavigateAction(navigator, 3) },
                    remember(navigator) { NavigateAction(navigator, 4) },
                    remember(navigator) { NavigateAction(navigator, 5) },
                )
            }
        }
    }
}
