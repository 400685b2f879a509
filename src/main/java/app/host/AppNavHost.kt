/*
 * Adapts the app's untyped transition and graph callables to the typed parameters of the
 * navigation-compose NavHost. The four transitions and the builder each arrive as (Any?) -> Any?
 * and are cast to the receiver function types that NavHost expects. The casts are unchecked, so a
 * callable that returns the wrong type fails only when NavHost calls it.
 */
package app.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * Both aliases are extension lambdas on the transition scope, so at run time they take one
 * argument, the receiver. That is the same arity as (Any?) -> Any?, which is why the casts below
 * pass.
 */
private typealias EnterSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
private typealias ExitSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

/**
 * The app's navigation host: NavHost with the four transitions and the graph given as the untyped
 * callables the app builds (NavAnimations, NavGraphLambda).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier,
    route: String?,
    enterTransition: (Any?) -> Any?,
    exitTransition: (Any?) -> Any?,
    popEnterTransition: (Any?) -> Any?,
    popExitTransition: (Any?) -> Any?,
    builder: (Any?) -> Any?,
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        route = route,
        enterTransition = enterTransition as EnterSpec,
        exitTransition = exitTransition as ExitSpec,
        popEnterTransition = popEnterTransition as EnterSpec,
        popExitTransition = popExitTransition as ExitSpec,
        builder = builder as NavGraphBuilder.() -> Unit,
    )
}
