/*
 * Draws `text` in `style` inside one layout node, with the node's modifier, alignment, text size
 * and colour chosen by `variant` and `large`. Both branches skip the drawing code when the low two
 * bits of changed equal 2 and composer.B() returns true. Otherwise they set up the node, pass
 * keyHash on under the composer.O or K() check, draw the text, then call composer.q(true).
 */
package app.player2

import androidx.compose.foundation.layout.FillElement
import theme.AppColors

class SwitchableTextContent(
    val large: Boolean,
    val style: o1.e_2,
    val text: String,
    val variant: Int,
) : (p0.p_2, Int) -> Unit {

    override fun invoke(composer: p0.p_2, changed: Int): Unit {
        // Variant 0 fills its box; any other variant is padded and tinted by [large].
        when (variant) {
            0 -> {
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Variant 0 repeats the FillElement setup of FillerTextContent but takes its
                    // size from `large` rather than from a width argument.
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
                    if (composer.O || composer.K() != keyHash) {
                        kotlin.jvm.internal.k_2.v(keyHash, composer, keyHash, setCompositeKey)
                    }
                    p0.d_2.U(z1.j_2.d, materialized, composer)
                    val tint = AppColors.TextColor
                    // Example: large true gives 28, false gives 22.
                    val size = if (large) 28f else 22f
                    val sizeModifier = androidx.compose.foundation.layout.c_2.i(b1.n_2.a, size)
                    m0.e0_2.b(style, text, sizeModifier, tint, composer, 3072, 0)
                    composer.q(true)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // 12 and 8 are the two arguments to a_2.j around the plain modifier, and
                    // alignment here is b1.b_2.c instead of b1.b_2.n.
                    val horizontal = 12f
                    val vertical = 8f
                    val modifier = b1.n_2.a
                    val padded = androidx.compose.foundation.layout.a_2.j(modifier, horizontal, vertical)
                    val measurePolicy = v.n_2.e(b1.b_2.c, false)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = b1.a_2.c(padded, composer)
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
                    if (composer.O || composer.K() != keyHash) {
                        kotlin.jvm.internal.k_2.v(keyHash, composer, keyHash, setCompositeKey)
                    }
                    p0.d_2.U(z1.j_2.d, materialized, composer)
                    // Here `large` picks only the colour, AccentColor when true and MutedColor
                    // when false; the size argument stays 20 and the call passes 384 instead of
                    // 3072.
                    val tint = if (large) AppColors.AccentColor else AppColors.MutedColor
                    val sizeModifier = androidx.compose.foundation.layout.c_2.i(modifier, 20f)
                    m0.e0_2.b(style, text, sizeModifier, tint, composer, 384, 0)
                    composer.q(true)
                }
            }
        }
    }
}
