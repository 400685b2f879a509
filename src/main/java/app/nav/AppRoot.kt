package app.nav

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ui.effects.AppThemeDefaults
import app.ui.effects.Colors
import app.ui.effects.FontTypography
import app.ui.effects.LocalIsTv
import app.ui.effects.ScreenInfo
import com.melrelin.app.MainActivity
import com.melrelin.app.core.data.AuthEventBus

/** Routes that show the bottom bar: the destinations of its tabs. */
private val tabRoutes = setOf(
    "home",
    "storefront/{kind}?genre={genre}",
    "curtas?genre={genre}",
    "novelas?genre={genre}",
    "favorites",
    "guide",
)

/**
 * The root composable set by MainActivity: marks TV devices, then the theme (AppContent kind 0,
 * compact on TV), whose content is [AppContent] without arguments.
 */
@Composable
fun AppContent(isTv: Boolean, hasTouch: Boolean) {
    val activity = LocalContext.current as MainActivity
    CompositionLocalProvider(LocalIsTv provides isTv) {
        remember(activity, isTv) { AppContent(activity, isTv, false) }()
    }
}

/**
 * The app inside the theme: the navigation with splash as start, the route-visit counts, the
 * bottom bar on the tab destinations, and the return to login when the server answers 401.
 */
@Composable
fun AppContent() {
    MaterialTheme(colorScheme = AppThemeDefaults.ColorScheme, typography = FontTypography.Typography) {
        val navController = rememberNavController()
        val context = LocalContext.current
        val routeCounts = remember { mutableStateMapOf<String, Int>() }
        val isTv = LocalIsTv.current
        val screenInfo = remember(isTv) { ScreenInfo(isTv) }
        val onBack = remember(navController) { { navController.popBackStack(); Unit } }
        val entry by navController.currentBackStackEntryAsState()
        val route = entry?.destination?.route
        val section = entry?.arguments?.getString("kind")
        // A 401 anywhere: NavAction's login variant clears the back stack and opens login.
        LaunchedEffect(navController) {
            AuthEventBus.events.collect { NavAction(navController, -1)() }
        }
        Scaffold(
            containerColor = Colors.Background,
            bottomBar = {
                AnimatedVisibility(route in tabRoutes) {
                    remember(route, section, navController, routeCounts) {
                        CategoryListItems(route, section, navController, routeCounts, 0)
                    }(this)
                }
            },
            content = { innerPadding ->
                remember(navController, screenInfo, context, routeCounts) {
                    MainScreenContent(navController, "splash", screenInfo, context, onBack, routeCounts)
                }(innerPadding)
            },
        )
    }
}
