/*
 * Composes AppNavHost for the given controller and route, padded at the bottom by the inner
 * padding it receives. The host's callbacks are NavAnimations at indices 0 to 3 over one view
 * model, plus a NavGraphLambda carrying the controller, context, route count map and action.
 */
package app.nav

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.host.AppNavHost
import app.ui.effects.ScreenInfo as ThemeController
import app.nav.NavAnimations as ThemeCallback
import app.nav.NavGraphLambda as NavigateCallback

internal class MainScreenContent(
    private val navController: NavHostController,
    private val route: String,
    private val viewModel: ThemeController,
    private val context: Context,
    private val onAction: () -> Unit,
    private val routeCounts: SnapshotStateMap<String, Int>,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Only the bottom inset is applied, so top and side padding from the caller have no effect
        // here.
        AppNavHost(
            navController,
            route,
            Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
            null,
            remember(viewModel) { ThemeCallback(viewModel, 0) },
            remember(viewModel) { ThemeCallback(viewModel, 1) },
            remember(viewModel) { ThemeCallback(viewModel, 2) },
            remember(viewModel) { ThemeCallback(viewModel, 3) },
            remember(navController, context, onAction) {
                // routeCounts is not a remember key, so a new map passed with unchanged keys keeps
                // the callback built around the old map.
                NavigateCallback(navController, context, routeCounts, onAction, 0)
            },
        )
    }
}
