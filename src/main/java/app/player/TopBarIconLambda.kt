/*
 * Draws a top bar icon inside a box that fills its parent and is aligned by b1.b_2.n. Kind 0 shows
 * the gear character as text in Colors.Foreground, with the text style read from
 * composer.k(n1_2.a). Any other kind shows a vector icon that uses the action_back string as its
 * description. Before drawing, it sets up the box node and applies policy, g, the value read from
 * composer.P and the modifier through the z1.j_2 updaters. The companion holds the only two
 * instances created in this file.
 */
package app.player

import androidx.compose.foundation.layout.FillElement

import com.doramasbr.tv.R
import com.google.crypto.tink.shaded.protobuf.r1_2

import m0.j1_2
import m0.m1_2
import m0.n1_2

import app.state.g1_2

import app.ui.effects.Colors

// Icon content centered in a full-size box: a gear glyph or a back arrow.
class TopBarIconLambda(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as p0.p_2
        val flags = (p2 as Number).toInt()
        // Example: flags 2 or 6 pass the mask test, and composer.B() then decides whether
        // composer.O() runs and nothing is drawn. Flags whose low two bits are 0, 1 or 3 always
        // draw.
        if ((flags and 3) == 2 && composer.B()) {
            composer.O()
            return Unit
        }

        val baseModifier: FillElement = androidx.compose.foundation.layout.c_2.c
        val alignment = b1.b_2.n
        val policy = v.n_2.e(alignment, false)
        val ro = composer.P

        val g: g1_2 = composer.m()
        val mod = b1.a_2.c(baseModifier, composer)

        val factory = z1.j_2.b
        composer.X()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.g0()
        }

        val updater = z1.j_2.f
        p0.d_2.U(updater, policy, composer)
        p0.d_2.U(z1.j_2.e, g, composer)
        val keyHashUpdater = z1.j_2.g
        // keyHashUpdater runs only when composer.O is true or the slot value differs from ro,
        // which was read earlier from composer.P.
        if (composer.O || composer.K() != ro) {
            kotlin.jvm.internal.k_2.v(ro, composer, ro, keyHashUpdater)
        }
        p0.d_2.U(z1.j_2.d, mod, composer)

        when (kind) {
            0 -> {
                val textStyle = (composer.k(n1_2.a) as m1_2).g
                j1_2.b(
                    "\u2699",
                    null,
                    Colors.Foreground,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 390, 0, 65530
                )
            }

            else -> {
                val backImgVec = r1_2.H()
                val contentDesc = a.a_2.y(R.string.action_back, composer)
                val tintColor = Colors.Foreground
                val modifier = androidx.compose.foundation.layout.c_2.i(
                    b1.n_2.a,
                    24
                )
                m0.e0_2.b(backImgVec, contentDesc, modifier, tintColor, composer, 3456, 0)
            }
        }
        composer.q(true)
        return Unit
    }

    /**
     * Shared instances, so each icon kind reuses one lambda.
     */
    companion object {
        val settingsIcon = TopBarIconLambda(0)
        val backIcon = TopBarIconLambda(1)
    }
}
