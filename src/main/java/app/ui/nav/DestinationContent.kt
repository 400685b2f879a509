/*
 * Holds a route, its navigation controller, layout values and five transition callbacks, and
 * forwards them with the composer to a.a_2.c when invoked.
 */
package app.ui.nav

import kotlin.jvm.internal.Lambda

class DestinationContent(
    @JvmField val navController: h6.f0_2,
    @JvmField val route: String,
    @JvmField val modifier: b1.q_2,
    @JvmField val alignment: b1.d_2,
    @JvmField val enterTransition: (Any?) -> Any?,
    @JvmField val exitTransition: (Any?) -> Any?,
    @JvmField val popEnterTransition: (Any?) -> Any?,
    @JvmField val popExitTransition: (Any?) -> Any?,
    @JvmField val sizeTransform: (Any?) -> Any?,
    defaults: Int,
) : Lambda<Unit>(2), Function2<p0.p_2, Int, Unit> {
    /**
     * The changed argument is not forwarded; the last argument is always p0.d_2.Y(1), whatever
     * changed holds.
     */
    override fun invoke(composer: p0.p_2, changed: Int) {
        a.a_2.c(
            navController,
            route,
            modifier,
            alignment,
            enterTransition,
            exitTransition,
            popEnterTransition,
            popExitTransition,
            sizeTransform,
            composer,
            p0.d_2.Y(1)
        )
    }
}
