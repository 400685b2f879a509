/*
 * Chooses between a forward and a pop transition callback for an animated navigation change. Kind
 * 0 takes the entry from scope.c() and expects an o.m0_2 result, and any other kind takes it from
 * scope.a() and expects an o.n0_2. The pop callback runs when navigator.c.value is true or
 * a.a_2.d(backInProgress) returns true.
 */
package app.ui.nav

import com.google.crypto.tink.shaded.protobuf.r1_2
import kotlin.jvm.internal.Lambda

class TransitionSelector(
    @JvmField val navigator: i6.i_2,
    @JvmField val popTransition: (Any?) -> Any?,
    @JvmField val transition: (Any?) -> Any?,
    @JvmField val backInProgress: p0.w0_2,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<o.l_2<*>, Any?> {
    override fun invoke(scope: o.l_2<*>): Any? {
        when (kind) {
            0 -> {
                // The entry's k must be an i6.h_2, or the cast throws ClassCastException.
                val destination = (scope.c() as h6.k_2).k as i6.h_2
                val result: o.m0_2
                // Because && short-circuits, a.a_2.d is only called when navigator.c.value is
                // false.
                if (!(navigator.c.value as Boolean) && !a.a_2.d(backInProgress)) {
                    for (parent in r1_2.K(destination)) {
                    }
                    result = transition(scope) as o.m0_2
                } else {
                    for (parent in r1_2.K(destination)) {
                    }
                    result = popTransition(scope) as o.m0_2
                }
                return result
            }
            else -> {
                val destination = (scope.a() as h6.k_2).k as i6.h_2
                val result: o.n0_2
                if (!(navigator.c.value as Boolean) && !a.a_2.d(backInProgress)) {
                    for (parent in r1_2.K(destination)) {
                    }
                    result = transition(scope) as o.n0_2
                } else {
                    for (parent in r1_2.K(destination)) {
                    }
                    result = popTransition(scope) as o.n0_2
                }
                return result
            }
        }
    }
}
