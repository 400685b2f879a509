/*
 * Builds the Compose ContentTransform for a switch between two navigation back-stack entries, and
 * keeps a running z-index for each entry id in the alphas map. When the outgoing entry is in the
 * visible list, the target gets the outgoing value plus one on forward moves, or minus one when
 * the navigator or the popping state reports a pop. The enter, exit and size-transform callbacks
 * fill in the rest. Any other switch gets no animation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import kotlin.jvm.internal.Lambda

class ItemAlphaMapper(
    @JvmField val alphas: MutableMap<String, Float>,
    @JvmField val navigator: ComposeNavigator,
    @JvmField val enter: (Any?) -> Any?,
    @JvmField val exit: (Any?) -> Any?,
    @JvmField val sizeTransform: (Any?) -> Any?,
    @JvmField val visible: State<*>,
    @JvmField val popping: MutableState<*>,
) : Lambda<ContentTransform>(1), Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        // Only an initial state found in visible's list gets an animated transform; any other
        // state falls through to the transform at the end, and alphas is left untouched.
        val contains = (visible.value as List<*>).contains(scope.initialState)
        var previousValue = 0.0f
        if (contains) {
            val initialId = (scope.initialState as NavBackStackEntry).id
            val stored = alphas[initialId]
            if (stored != null) {
                previousValue = stored
            } else {
                // An id seen for the first time is recorded as 0, so its count starts from zero.
                alphas[(scope.initialState as NavBackStackEntry).id] = 0.0f
            }
            if ((scope.targetState as NavBackStackEntry).id != (scope.initialState as NavBackStackEntry).id) {
                // Example: an initial value of 2.0 gives the target 3.0 when neither flag is true
                // and 1.0 when either is; equal ids leave it at 2.0.
                previousValue = if (!(navigator.isPop.value as Boolean) && !(popping.value as Boolean)) {
                    previousValue + 1.0f
                } else {
                    previousValue - 1.0f
                }
            }
            // The target id is always written, so a later transition that starts from it reads
            // this value.
            alphas[(scope.targetState as NavBackStackEntry).id] = previousValue
            return ContentTransform(
                enter(scope) as EnterTransition,
                exit(scope) as ExitTransition,
                previousValue,
                sizeTransform(scope) as SizeTransform?
            )
        }
        return ContentTransform(
            EnterTransition.None,
            ExitTransition.None,
            0.0f,
            SizeTransform()
        )
    }
}
