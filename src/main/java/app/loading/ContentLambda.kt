/*
 * Adapts four stored values into one two-argument function whose behaviour is picked by kind.
 * Kinds 0, 1, 2, 3 and 5 take p1 as a p0.p_2 and forward scope, state and body to another function
 * along with a fixed trailing argument. Kinds 4 and 6 take two floats, and the last branch
 * computes grid cell sizes and positions. The secondary constructors differ only in how they fill
 * the fields, and the second one always picks kind 5. Each branch casts the fields to its own
 * types, so a kind paired with mismatched values throws ClassCastException.
 */
package app.loading

import app.loading.e0_2
import app.loading.f2_2
import app.loading.u1_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs one of several composable or callback bodies depending on kind.
class ContentLambda(scope: Any?, state: Any?, body: Any?, kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val scope: Any? = scope

    @JvmField
    val state: Any? = state

    @JvmField
    val body: Any? = body

    /**
     * The changed argument is dropped; only scope, state, body and kind are kept.
     */
    constructor(scope: Any?, state: Any?, body: Function2<Any?, Any?, Any?>, changed: Int, kind: Int) :
        this(scope, state, body, kind)

    constructor(scope: m0.t_2, state: m0.z0_2, body: m0.m1_2, changed: Int) :
        this(scope as Any?, state as Any?, body as Any?, 5) {
        val content: x0.a_2 = i7.b_2.a
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as p0.p_2
                // composer.B() is consulted only when the low two bits of p2 equal 2, for example
                // p2 = 6; if it also returns true, composer.O() runs instead of f2_2.a.
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    f2_2.a(scope as e0_2, state as u1_2, body as Function2<Any?, Any?, Any?>, composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as p0.p_2
                (p2 as Number).toInt()
                f2_2.a(scope as z1.e1_2, state as u1_2, body as Function2<Any?, Any?, Any?>, composer, p0.d_2.Y(1))
                return Unit
            }
            2 -> {
                val composer = p1 as p0.p_2
                (p2 as Number).toInt()
                c0.c1_2.e(scope as b1.q_2, state as g0.k0_2, body as x0.a_2, composer, p0.d_2.Y(385))
                return Unit
            }
            3 -> {
                val composer = p1 as p0.p_2
                (p2 as Number).toInt()
                com.google.crypto.tink.shaded.protobuf.r1_2.b(
                    scope as h6.k_2, state as y0.c_2, body as x0.a_2, composer,
                    p0.d_2.Y(385)
                )
                return Unit
            }
            4 -> {
                val floatValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                (scope as CoroutineScope).launch(block = i6.t_2(floatValue, state as p.u0_2, body as h6.k_2, null))
                return Unit
            }
            5 -> {
                val composer = p1 as p0.p_2
                (p2 as Number).toInt()
                val first = scope as m0.t_2
                val second = state as m0.z0_2
                val third = body as m0.m1_2
                val content: x0.a_2 = i7.b_2.a
                m0.g0_2.a(first, second, third, composer, p0.d_2.Y(391))
                return Unit
            }
            6 -> {
                val floatValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val consumed = scope as Ref.FloatRef
                // scope accumulates what has been applied so far, so only the difference is
                // processed: with 10 recorded and p1 = 25, delta is 15, and the amount returned by
                // the chain below is added back to consumed.
                val delta = floatValue - consumed.element
                val logic = state as s.m1_2
                val scrollScope = body as s.k1_2
                val offset = logic.g(logic.c(delta))
                val innerLogic = scrollScope.a
                val scrolled = logic.c(logic.f(s.m1_2.a(innerLogic, innerLogic.h, offset, 1)))
                consumed.element += scrolled
                return Unit
            }
            else -> {
                val density = p1 as u2.c_2
                val constraints = (p2 as u2.a_2).a
                val padding = scope as v.b1_2
                // Throws when the value from u2.a_2.h(constraints) is Int.MAX_VALUE, since the
                // cell widths below are divided out of it.
                if (u2.a_2.h(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val layoutDirection = u2.l_2.Ltr
                val startPadding = androidx.compose.foundation.layout.a_2.f(padding, layoutDirection)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.e(padding, layoutDirection) + startPadding
                val availableWidth = u2.a_2.h(constraints) - density.T(horizontalPadding)
                val cells = state as x.a_2
                val arrangement = body as v.d_2
                val spacing = density.T(arrangement.a())
                val count = cells.a
                // Gaps sit only between cells, so count - 1 spacings are removed, and the
                // remainder goes one pixel each to the first cells. For example, availableWidth
                // 101, count 3 and spacing 5 give usableWidth 91, cellWidth 30, remainder 1 and
                // sizes [31, 30, 30]. A count of zero throws ArithmeticException at the division.
                val usableWidth = availableWidth - (count - 1) * spacing
                val cellWidth = usableWidth / count
                val remainder = usableWidth % count
                val sizes = ArrayList<Int>(count)
                for (index in 0 until count) {
                    sizes.add((if (index < remainder) 1 else 0) + cellWidth)
                }
                val sizesArray = sizes.toIntArray()
                val positions = IntArray(sizesArray.size)
                // The arrangement fills positions in place, always left to right, since
                // layoutDirection is fixed to Ltr.
                arrangement.b(density, availableWidth, sizesArray, layoutDirection, positions)
                return o2.j_2(9, sizesArray, positions)
            }
        }
    }
}
