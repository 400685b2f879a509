/*
 * Puts four different suspend actions behind one function type; the primary constructor is
 * private, so the four secondary constructors are the only way to set kind, fraction, state and
 * target. Kind 0 works on a p.u0_2 transition state and an entry, and kind 1 on the value stored
 * in a fa.e_2. Kind 2 repeats a step built from a frame source while s9.z_2.n(scope) returns true.
 * Kind 3 passes a TapCallback built from fraction and the gesture callback to s.x1_2.d.
 */
package app.ui.nav

import app.ui.gesture.TapCallback
import kotlin.coroutines.coroutineContext

class NavigationEffect private constructor(
    private val kind: Int,
    private val fraction: Float,
    private val state: Any?,
    private val target: Any?,
) : suspend (Any?) -> Unit {

    constructor(fraction: Float, onGesture: Function1<*, *>) : this(3, fraction, null, onGesture)

    constructor(fraction: Float, transitionState: p.u0_2, entry: h6.k_2) : this(0, fraction, transitionState, entry)

    constructor(holder: fa.e_2, fraction: Float, spec: p.j_2) : this(1, fraction, holder, spec)

    /**
     * Kind 2 has no fraction of its own, so 0.0 is stored and the kind 2 branch never reads it.
     */
    constructor(frameSource: p.n1_2) : this(2, 0.0f, null, frameSource)

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val transitionState = state as p.u0_2
                // A negative fraction matches neither test, so kind 0 then does nothing.
                if (fraction > 0.0f) {
                    transitionState.E(fraction, transitionState.b.value)
                }
                if (fraction == 0.0f) {
                    val entry = target as h6.k_2
                    val transition = transitionState.e
                    // Snaps only when a transition exists and the entry is not already both current and target.
                    if (!(transition == null ||
                            transitionState.c.value == entry && transitionState.b.value == entry)
                    ) {
                        p.l0_2.a(transitionState.k, p.o0_2(transitionState, entry, transition, null))
                    }
                }
            }
            1 -> {
                val animatable = (state as fa.e_2).c as p.c_2
                p.c_2.c(animatable, fraction, target as p.j_2, null, 12)
            }
            2 -> {
                val scope = receiver as s9.x_2
                // scale is computed once, before the loop, and reused on every iteration.
                val scale = p.d_2.m(scope.t())
                while (s9.z_2.n(scope)) {
                    p0.d_2.I(coroutineContext).E(p.m1_2(target as p.n1_2, scale))
                }
            }
            else -> {
                val pointerScope = receiver as t1.c0_2
                s.x1_2.d(pointerScope, null, TapCallback(fraction, target as Function1<*, *>, 0), 7)
            }
        }
    }
}
