/*
 * Holds a navigation controller, graph, layout values and four transition callbacks, and passes
 * them with the composer to a.a_2.b when invoked.
 */
package app.ui.nav

import kotlin.jvm.internal.Lambda

class NavHostWrapper(
    @JvmField val navController: h6.f0_2,
    @JvmField val graph: h6.b0_2,
    @JvmField val modifier: b1.q_2,
    @JvmField val alignment: b1.d_2,
    @JvmField val enterTransition: (Any?) -> Any?,
    @JvmField val exitTransition: (Any?) -> Any?,
    @JvmField val popEnterTransition: (Any?) -> Any?,
    @JvmField val popExitTransition: (Any?) -> Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<p0.p_2, Int, Unit> {
    override fun invoke(composer: p0.p_2, changedArg: Int) {
        // All three branches make the identical call, so kind does not change the outcome;
        // changedArg is not read, and the stored changed with bit 1 forced on goes to p0.d_2.Y, so
        // 6 becomes 7 and 7 stays 7.
        when (kind) {
            0 -> a.a_2.b(
                navController,
                graph,
                modifier,
                alignment,
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition,
                composer,
                p0.d_2.Y(changed or 0x1)
            )
            1 -> a.a_2.b(
                navController,
                graph,
                modifier,
                alignment,
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition,
                composer,
                p0.d_2.Y(changed or 0x1)
            )
            else -> a.a_2.b(
                navController,
                graph,
                modifier,
                alignment,
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition,
                composer,
                p0.d_2.Y(changed or 0x1)
            )
        }
    }
}
