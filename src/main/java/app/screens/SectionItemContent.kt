package app.screens

import app.ui.effects.Colors
import com.doramasbr.tv.R

/**
 * caseId 1 and any value outside 0..2 make the same k2.g_2.q call with the callback. 0 passes it
 * to k0.a_2.a, and 2 places it in a header row.
 */
class SectionItemContent(
    val caseId: Int,
    val callback: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer = composerArg as p0.p_2
                val changed = (changedArg as Number).toInt()
                // Same skip test as the other branches. changed = 16 may skip through
                // composer.B(), and other bit patterns always draw.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    k0.a_2.a(callback, composer, 0)
                }
            }
            1 -> {
                val composer = composerArg as p0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    k2.g_2.q(callback, null, composer, 0)
                }
            }
            2 -> {
                val composer = composerArg as p0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Header row: back action followed by the settings title.
                    val alignment = b1.b_2.t
                    val rowPolicy = v.g1_2.b(v.h_2.g(16), alignment, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = b1.a_2.c(b1.n_2.a, composer)
                    val constructor = z1.j_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.g0()
                    }
                    p0.d_2.U(z1.j_2.f, rowPolicy, composer)
                    p0.d_2.U(z1.j_2.e, rowLocals, composer)
                    val setHash = z1.j_2.g
                    // k_2.v runs only while composer.O is true or when composer.K() differs from
                    // rowHash.
                    if (composer.O || composer.K() != rowHash) {
                        kotlin.jvm.internal.k_2.v(rowHash, composer, rowHash, setHash)
                    }
                    p0.d_2.U(z1.j_2.d, rowModifier, composer)
                    // Emitted before the title, so the callback's element sits first in the row,
                    // ahead of the 16-unit gap.
                    k2.g_2.d(callback, composer, 0)
                    val settingsTitle = a.a_2.y(R.string.settings_title, composer)
                    val titleStyle = (composer.k(m0.n1_2.a) as m0.m1_2).b
                    m0.j1_2.b(
                        settingsTitle, null, Colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 384, 0, 65530,
                    )
                    composer.q(true)
                }
            }
            else -> {
                val composer = composerArg as p0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    k2.g_2.q(callback, null, composer, 0)
                }
            }
        }
        return Unit
    }
}
