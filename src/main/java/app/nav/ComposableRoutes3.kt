/*
 * Builds the composable content lambdas for the detail, home and genre destinations, each run with
 * the NavBackStackEntry being shown. Each lambda reads its arguments from the back stack entry,
 * creates its screen's callbacks inside remember, and passes them by position to the screen with a
 * trailing null. Because remember is keyed on navController or context, recomposition reuses the
 * same callback instances until a key changes. The genre lambda reads the "curtas" count from a
 * SnapshotStateMap during composition, so a change to that entry recomposes the screen with the
 * new count.
 */
package app.nav

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.detail.DetailScreen
import app.ui.detail.SearchScreen
import app.ui.home.HomeScreen
import app.nav.ContextLambdas as ContextAction
import app.nav.NavAction as RouteAction
import app.nav.PlayerNavigator as RouteTripleCallback
import app.nav.PlayerNavigator2 as RoutePairCallback
import app.nav.RouteNavigator as RouteCallback

/** Detail destination; the kind falls back to "movie" and the id to -1 when the arguments are missing. */
fun detailRoute(
    navController: NavController,
    context: Context,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val kind = backStackEntry.arguments?.getString("kind") ?: "movie"
    val id = backStackEntry.arguments?.getInt("id", -1) ?: -1
    val onPlaybackClick = remember(navController) { PlaybackNavigator(navController) }
    val onOpenClick = remember(this, context) { ContextAction(this, context) }
    val onBack = remember(navController) { RouteAction(navController, 20) }
    DetailScreen(kind, id, onPlaybackClick, onOpenClick, onBack, null)
}

/**
 * Builds eleven callbacks and passes them by position, so their order must match HomeScreen's
 * parameters. Callbacks of the same class differ only in their number, and the same numbers appear
 * with different classes: 13 and 14 go to RouteCallback for the channel and series clicks and to
 * RouteAction for search and settings. The back stack entry is not read here.
 */
fun homeRoute(
    navController: NavController,
    context: Context,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val onItemClick = remember(navController) { RouteCallback(navController, 12) }
    val onChannelClick = remember(navController) { RouteCallback(navController, 13) }
    val onExternalClick = remember(context) { ContextAction(context, 1) }
    val onSeriesClick = remember(navController) { RouteCallback(navController, 14) }
    val onMovieClick = remember(navController) { RoutePairCallback(navController, 1) }
    val onPlaybackClick = remember(navController) { RouteTripleCallback(navController, 1) }
    val onDoramaClick = remember(navController) { RouteAction(navController, 15) }
    val onDoramaRowClick = remember(navController) { RouteAction(navController, 16) }
    val onFavoritesClick = remember(navController) { RouteAction(navController, 17) }
    val onSearchClick = remember(navController) { RouteAction(navController, 13) }
    val onSettingsClick = remember(navController) { RouteAction(navController, 14) }
    HomeScreen(
        onItemClick,
        onChannelClick,
        onExternalClick,
        onSeriesClick,
        onMovieClick,
        onPlaybackClick,
        onDoramaClick,
        onDoramaRowClick,
        onFavoritesClick,
        onSearchClick,
        onSettingsClick,
        null,
    )
}

/** Genre destination; the "curtas" count falls back to 0. */
fun genreRoute(
    navController: NavController,
    counts: SnapshotStateMap<String, Int>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val onItemClick = remember(navController) { RouteCallback(navController, 5) }
    val onBack = remember(navController) { RouteAction(navController, 1) }
    val onHomeClick = remember(navController) { RouteAction(navController, 2) }
    val curtasCount = counts["curtas"] ?: 0
    SearchScreen(onItemClick, onBack, onHomeClick, curtasCount, backStackEntry.arguments?.getString("genre"), null)
}
