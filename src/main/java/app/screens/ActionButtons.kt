/*
 * Builds one of two small button contents, chosen by an integer mode fixed when the object is
 * made; the companion holds the three shared instances. Callers invoke it with a p0.p_2 and an
 * integer flags value and always get Unit back. Each branch checks the flags and then either calls
 * O() or runs the same sequence: X, then l or g0, the U calls and the hash step, then the icon and
 * optional text, ending with q(true). Mode 0 passes an icon and the text "Assistir"; every other
 * mode passes a single icon with "Voltar".
 */
package app.screens

import app.ui.effects.Colors
import androidx.compose.foundation.layout.FillElement

/**
 * mode is read on every invoke, so one class serves all three instances; any value other than 0 or
 * 1 takes the same branch as 1.
 */
class ActionButtons(val mode: Int) : (Any?, Any?) -> Any? {

    /**
     * WATCH uses mode 0, BACK mode 1 and BACK_ALT mode 2, and modes 1 and 2 run identical code, so
     * BACK and BACK_ALT emit the same content.
     */
    companion object {
        @JvmField
        val WATCH = ActionButtons(0)

        @JvmField
        val BACK = ActionButtons(1)

        @JvmField
        val BACK_ALT = ActionButtons(2)
    }

    /**
     * p1 must be a p0.p_2 and p2 a Number, or the casts throw ClassCastException before anything
     * is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> {
                val composer = p1 as p0.p_2
                val flags = (p2 as Number).toInt()
                // The body runs unless the low two bits of flags equal 2 and B() returns true, in
                // which case only O() is called; flags 3 gives 3 and 3 = 3, so the body runs
                // without calling B(), while flags 2 leaves the choice to B().
                if ((((flags and 3) != 2) || !composer.B())) {
                    val baseModifier = b1.n_2.a
                    val pad = androidx.compose.foundation.layout.a_2.j(baseModifier, 22f, 12f)
                    val col = v.g1_2.b(v.h_2.g(8f), b1.b_2.t, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val layout = b1.a_2.c(pad, composer)
                    val factory = z1.j_2.b
                    // X starts a sequence that ends with q(true) at the close of this branch; the
                    // icon and text calls sit between them, and the other branches repeat the same
                    // step order.
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.g0()
                    }
                    p0.d_2.U(z1.j_2.f, col, composer)
                    p0.d_2.U(z1.j_2.e, localMap, composer)
                    val setHash = z1.j_2.g
                    // Store the key hash only when inserting or when it changed
                    if (composer.O || composer.K() != compositeKeyHash) {
                        kotlin.jvm.internal.k_2.v(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    p0.d_2.U(z1.j_2.d, layout, composer)
                    val icon = ja.d_2.B()
                    val primary = Colors.watchTint
                    m0.e0_2.b(icon, null, androidx.compose.foundation.layout.c_2.i(baseModifier, 20f), primary, composer, 3504, 0)
                    m0.j1_2.b("Assistir", null, primary, 0L, null, null,
                        0L, null, 0L, 0, false,
                        0, 0, null, (composer.k(m0.n1_2.a) as m0.m1_2).h, composer, 390,
                        0, 65530)
                    composer.q(true)
                } else {
                    composer.O()
                }
            }
            // Mode 1 uses a FillElement modifier and the value from v.n_2.e in place of the
            // padding and 8f spacing of mode 0, and emits one icon with no text.
            1 -> {
                val composer = p1 as p0.p_2
                val flags = (p2 as Number).toInt()
                if ((((flags and 3) != 2) || !composer.B())) {
                    val fillMod: FillElement = androidx.compose.foundation.layout.c_2.c
                    val boxCol = v.n_2.e(b1.b_2.n, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val layout = b1.a_2.c(fillMod, composer)
                    val factory = z1.j_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.g0()
                    }
                    p0.d_2.U(z1.j_2.f, boxCol, composer)
                    p0.d_2.U(z1.j_2.e, localMap, composer)
                    val setHash = z1.j_2.g
                    if (composer.O || composer.K() != compositeKeyHash) {
                        kotlin.jvm.internal.k_2.v(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    p0.d_2.U(z1.j_2.d, layout, composer)
                    val res = com.google.crypto.tink.shaded.protobuf.r1_2.H()
                    // Unlike mode 0, "Voltar" is the icon's second argument where mode 0 passes
                    // null, and the size is 24f with Colors.backTint.
                    m0.e0_2.b(res, "Voltar", androidx.compose.foundation.layout.c_2.i(b1.n_2.a, 24f), Colors.backTint, composer, 3504, 0)
                    composer.q(true)
                } else {
                    composer.O()
                }
            }
            else -> {
                // Same steps as mode 1; BACK_ALT's mode 2 and any other unmatched mode end up
                // here.
                val composer = p1 as p0.p_2
                val flags = (p2 as Number).toInt()
                if ((((flags and 3) != 2) || !composer.B())) {
                    val fillMod: FillElement = androidx.compose.foundation.layout.c_2.c
                    val boxCol = v.n_2.e(b1.b_2.n, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val layout = b1.a_2.c(fillMod, composer)
                    val factory = z1.j_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.g0()
                    }
                    p0.d_2.U(z1.j_2.f, boxCol, composer)
                    p0.d_2.U(z1.j_2.e, localMap, composer)
                    val setHash = z1.j_2.g
                    if (composer.O || composer.K() != compositeKeyHash) {
                        kotlin.jvm.internal.k_2.v(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    p0.d_2.U(z1.j_2.d, layout, composer)
                    val res = com.google.crypto.tink.shaded.protobuf.r1_2.H()
                    m0.e0_2.b(res, "Voltar", androidx.compose.foundation.layout.c_2.i(b1.n_2.a, 24f), Colors.backTint, composer, 3504, 0)
                    composer.q(true)
                } else {
                    composer.O()
                }
            }
        }
        return Unit
    }
}
