package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/*
 * The route classes as the composable lambdas that NavGraphBuilder.composable takes. A class
 * cannot stand for a composable function type at run time (the Compose compiler gives it no
 * matching invoke), so NavGraphLambda's composableLambdaInstance calls resolve here for them. A composable lambda
 * must not be cast (`as`) to a composable function type either: the cast checks the lowered arity.
 */

private typealias RouteLambda = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/** homeRoute, detailRoute and genreRoute are already composable lambdas: they pass through unwrapped. */
@Suppress("UNUSED_PARAMETER")
internal fun composableLambdaInstance(key: Int, tracked: Boolean, route: RouteLambda): RouteLambda = route

@Suppress("UNUSED_PARAMETER")
internal fun composableLambdaInstance(key: Int, tracked: Boolean, route: ComposableRoutes): RouteLambda = { route(this, it) }

@Suppress("UNUSED_PARAMETER")
internal fun composableLambdaInstance(key: Int, tracked: Boolean, route: ComposableRoutes2): RouteLambda = { route(this, it) }

@Suppress("UNUSED_PARAMETER")
internal fun composableLambdaInstance(key: Int, tracked: Boolean, route: StoreRoute): RouteLambda = { route(this, it) }
