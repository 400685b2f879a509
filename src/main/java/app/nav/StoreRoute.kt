/*
 * Renders a storefront grid composable chosen by `kind` and, when kind is not 0, by the entry's
 * "kind" route argument. Each branch builds remembered callbacks from the NavController and
 * Context, reads a starting index from the shared episodeIdArgument map under its own key, and
 * passes the optional genre argument through unchanged. The map is only read here; because it is a
 * SnapshotStateMap read during composition, a change to the key a branch reads recomposes that
 * branch.
 */
package app.nav

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.home.HomeScreens
import app.ui.home.featuredCardGrid
import app.ui.episodes.SeriesScreens
import app.ui.helpers.ScreenHelpers
import com.melrelin.app.core.data.StoreKind
import app.nav.NavigateAction as NavigationShortcut
import app.nav.RouteNavigator as NavigationArgCallback

class StoreRoute(
    private val navController: NavController,
    private val context: Context,
    private val episodeIdArgument: SnapshotStateMap<String, Int>,
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // Both callbacks come from NavigationArgCallback with different kinds; remember
                // keyed on navController rebuilds them only when the controller changes.
                val onOpenItem = remember(navController) { NavigationArgCallback(navController, 8) }
                val onOpenDetails = remember(navController) { NavigationArgCallback(navController, 9) }
                // ContextLambdas kind 0 is the novelas poster-URL lookup, taking a String and
                // returning the repository's posterUrl result.
                val posterUrl = remember(context) { ContextLambdas(context, 0) }
                // A missing "novelas" key starts the grid at 0.
                val startIndex = episodeIdArgument["novelas"] ?: 0
                HomeScreens.featuredCardGrid(
                    onOpenItem,
                    onOpenDetails,
                    posterUrl,
                    startIndex,
                    entry.arguments?.getString("genre"),
                    null
                )
            }
            else -> {
                // A route argument of exactly "series" picks the series grid; a missing bundle, a
                // missing argument or any other value falls through to the movie grid.
                if (entry.arguments?.getString("kind") == "series") {
                    val onOpenItem = remember(navController) { NavigationArgCallback(navController, 17) }
                    // ContextLambdas kind 3 looks up posters through the dorama repository.
                    val posterUrl = remember(context) { ContextLambdas(context, 3) }
                    // Series reads its own key, so its start position is independent of the
                    // novelas entry.
                    val startIndex = episodeIdArgument["storefront/series"] ?: 0
                    SeriesScreens.heroSection(
                        onOpenItem,
                        posterUrl,
                        startIndex,
                        entry.arguments?.getString("genre"),
                        null
                    )
                } else {
                    // The store kind is fixed to MOVIE whatever non-"series" value the route
                    // argument holds.
                    val storeKind = StoreKind.MOVIE
                    val onOpenItem = remember(navController) { NavigationArgCallback(navController, 18) }
                    // The six NavigationShortcut instances differ only in kinds 6 through 11 and
                    // are passed to CardItem in that same order.
                    val onNavigateHome = remember(navController) { NavigationShortcut(navController, 6) }
                    val onNavigateAllVideos = remember(navController) { NavigationShortcut(navController, 7) }
                    val onNavigateMovies = remember(navController) { NavigationShortcut(navController, 8) }
                    val onNavigateDoramas = remember(navController) { NavigationShortcut(navController, 9) }
                    val onNavigateNovelas = remember(navController) { NavigationShortcut(navController, 10) }
                    val onNavigateCurtas = remember(navController) { NavigationShortcut(navController, 11) }
                    ScreenHelpers.CardItem(
                        storeKind,
                        onOpenItem,
                        onNavigateHome,
                        onNavigateAllVideos,
                        onNavigateMovies,
                        onNavigateDoramas,
                        onNavigateNovelas,
                        onNavigateCurtas,
                        null
                    )
                }
            }
        }
    }
}
