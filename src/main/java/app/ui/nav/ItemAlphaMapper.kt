package app.ui.nav

import kotlin.jvm.internal.Lambda

class ItemAlphaMapper(
    @JvmField val alphas: MutableMap<String, Float>,
    @JvmField val navigator: i6.i_2,
    @JvmField val enter: (Any?) -> Any?,
    @JvmField val exit: (Any?) -> Any?,
    @JvmField val sizeTransform: (Any?) -> Any?,
    @JvmField val visible: p0.h2_2,
    @JvmField val popping: p0.w0_2,
) : Lambda<o.x_2>(1), Function1<o.l_2<*>, o.x_2> {
    override fun invoke(scope: o.l_2<*>): o.x_2 {
        // Only entries in the visible list get a stored value; any other entry gets the fixed
        // fallback below and leaves the map untouched.
        val contains = (visible.value as List<*>).contains(scope.a())
        var previousValue = 0.0f
        if (contains) {
            val initialId = (scope.a() as h6.k_2).o
            val stored = alphas[initialId]
            if (stored != null) {
                previousValue = stored
            } else {
                alphas[(scope.a() as h6.k_2).o] = 0.0f
            }
            // With a stored 2.0, forward navigation gives 3.0 and back or pop gives 1.0. When the
            // target's o equals the initial's o, the value is copied unchanged.
            if ((scope.c() as h6.k_2).o != (scope.a() as h6.k_2).o) {
                previousValue = if (!(navigator.c.value as Boolean) && !(popping.value as Boolean)) {
                    previousValue + 1.0f
                } else {
                    previousValue - 1.0f
                }
            }
            alphas[(scope.c() as h6.k_2).o] = previousValue
            return o.x_2(
                enter(scope) as o.m0_2,
                exit(scope) as o.n0_2,
                previousValue,
                sizeTransform(scope) as o.u0_2
            )
        }
        return o.x_2(
            o.m0_2.b,
            o.n0_2.b,
            0.0f,
            o.u0_2(o.e_2.k)
        )
    }
}
