/*
 * Draws `text` in `style` with AppColors.TextColor inside a node whose modifier is the
 * FillElement, giving the text its own modifier built from `width`. The node is set up through the
 * composer before the text call, and composer.q(true) follows it.
 */
package app.player2

import androidx.compose.foundation.layout.FillElement
import theme.AppColors

class FillerTextContent(
    val width: Float,
    val style: o1.e_2,
    val text: String,
) : (p0.p_2, Int) -> Unit {

    override fun invoke(composer: p0.p_2, changed: Int): Unit {
        // When the low two bits of changed equal 2 and composer.B() returns true, only
        // composer.O() runs and the drawing code is skipped.
        if ((changed and 3) == 2 && composer.B()) {
            composer.O()
        } else {
            val fill: FillElement = androidx.compose.foundation.layout.c_2.c
            val measurePolicy = v.n_2.e(b1.b_2.n, false)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = b1.a_2.c(fill, composer)
            val nodeFactory = z1.j_2.b
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            p0.d_2.U(z1.j_2.f, measurePolicy, composer)
            p0.d_2.U(z1.j_2.e, localMap, composer)
            val setCompositeKey = z1.j_2.g
            // keyHash is passed on only when composer.O is true or composer.K() returns a
            // different value.
            if (composer.O || composer.K() != keyHash) {
                kotlin.jvm.internal.k_2.v(keyHash, composer, keyHash, setCompositeKey)
            }
            p0.d_2.U(z1.j_2.d, materialized, composer)
            val tint = AppColors.TextColor
            val size = width
            val sizeModifier = androidx.compose.foundation.layout.c_2.i(b1.n_2.a, size)
            m0.e0_2.b(style, text, sizeModifier, tint, composer, 3072, 0)
            composer.q(true)
        }
    }
}
