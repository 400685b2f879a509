/*
 * Provides a one-argument function that, for kind 0 (shared through INSTANCE), maps a
 * NavBackStackEntry to its id. For any other kind it checks that the target of an animated
 * transition has a ComposeNavigator destination, and it always returns null.
 */
package app.ui.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator
import kotlin.jvm.internal.Lambda

class RouteSelector(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return (value as NavBackStackEntry).id
            else -> {
                // A target destination that is not a ComposeNavigator.Destination throws
                // ClassCastException here.
                val destination = ((value as AnimatedContentTransitionScope<*>).targetState as NavBackStackEntry).destination as ComposeNavigator.Destination
                // The hierarchy is walked without taking anything from it.
                for (parent in destination.hierarchy) {
                }
                return null
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = RouteSelector(1, 0)
    }
}
