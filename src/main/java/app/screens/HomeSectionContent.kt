/*
 * Provides several small screen parts as one three-argument composable function object chosen by
 * kind. Kind 0 and every unhandled kind call k2.c_2.q with compact. Kind 1 draws an upper-case
 * kicker above the guide title, and kind 2 builds a two-colour heading whose size comes from the
 * receiver scope. Kind 7 draws a card surface around StoreCardContent for a StoreItem. compact
 * changes sizes in kinds 1, 2 and 7 and is only forwarded in the rest.
 */
package app.screens

import app.catalog.StoreCardContent
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppFonts
import com.doramasbr.tv.R
import com.melrelin.app.core.data.StoreItem
import java.util.Locale

/**
 * Kinds 3 to 6 and any kind above 7 share the else branch, which behaves like kind 0.
 */
class HomeSectionContent(val kind: Int, val compact: Boolean) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changed: Any?
    ): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as p0.p_2
                // Same skip test as elsewhere: bits 1 and 16 of changed must equal 16 and
                // composer.B() must be true for only composer.O() to run.
                if (((changed as Number).toInt() and 17) == 16 && composer.B()) composer.O() else k2.c_2.q(compact, true, composer, 48)
                return Unit
            }
            1 -> {
                val composer = composerArg as p0.p_2
                if (((changed as Number).toInt() and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Column holding the kicker line and the guide title.
                    val columnPolicy = v.u_2.a(v.h_2.g(6), b1.b_2.v, composer, 6)
                    val compoundKey = composer.P
                    val localMap = composer.m()
                    val materialized = b1.a_2.c(b1.n_2.a, composer)
                    val nodeFactory = z1.j_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    p0.d_2.U(z1.j_2.f, columnPolicy, composer)
                    p0.d_2.U(z1.j_2.e, localMap, composer)
                    val setCompoundKey = z1.j_2.g
                    if (composer.O || composer.K() != compoundKey) {
                        kotlin.jvm.internal.k_2.v(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    p0.d_2.U(z1.j_2.d, materialized, composer)
                    // Upper-casing with Locale.ROOT keeps the result independent of the device
                    // locale.
                    val kicker = a.a_2.y(R.string.guide_v2_kicker, composer).uppercase(Locale.ROOT)
                    val kickerStyle = (composer.k(m0.n1_2.a) as m0.m1_2).n
                    m0.j1_2.b(kicker, null, AppColors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, kickerStyle, composer, 384, 0,
                        65530)
                    val title = a.a_2.y(R.string.guide_title, composer)
                    val fontFamily = AppFonts.display
                    val weight = n2.u_2.o
                    // compact picks the larger title, 48 with line height 50, against 34 with 36.
                    val fontSize = l1.e_2.b0(if (compact) 48 else 34)
                    val lineHeight = l1.e_2.b0(if (compact) 50 else 36)
                    val letterSpacing = l1.e_2.a0(-0.5)
                    val titleStyle = i2.i0(0L, fontSize, weight, fontFamily, letterSpacing, 0, lineHeight, 16645977)
                    m0.j1_2.b(title, null, AppColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384,
                        0, 65530)
                    composer.q(true)
                }
                return Unit
            }
            2 -> {
                // Only this branch and branch 7 read receiver. Here it must be a v.t_2, whose a()
                // feeds the font size.
                val constraintsScope = receiver as v.t_2
                val composer = composerArg as p0.p_2
                val changedInt = (changed as Number).toInt()
                // If bits 6 of changed are clear, dirty gains 4 when composer.f reports true for
                // the scope and 2 otherwise. So changed 16 becomes 18, which leads to the B()
                // check, or 20, and 20 and 19 = 16, so the heading is drawn.
                val dirty = if ((changedInt and 6) == 0) changedInt or (if (composer.f(constraintsScope)) 4 else 2) else changedInt
                if ((dirty and 19) == 18 && composer.B()) {
                    composer.O()
                } else {
                    // Font size follows the available width, within fixed bounds.
                    val fontSize = l2.e_2.O(constraintsScope.a() / 7.5f, 22.0f, if (compact) 34.0f else 52.0f)
                    composer.T(2103239265)
                    val builder = i2.c_2()
                    val text = builder.c
                    composer.T(2103240494)
                    // Each index from builder.d goes back to builder.c in a finally block, so the
                    // matching call runs even if reading or appending the string throws.
                    val preIndex = builder.d(i2.z_2(AppColors.textPrimary, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        null, null, 65534))
                    val appended = try {
                        text.append(a.a_2.y(R.string.login_hero_pre, composer).uppercase(Locale.ROOT))
                    } finally {
                        builder.c(preIndex)
                    }
                    composer.q(false)
                    // The line break is appended after the first segment is closed and before the
                    // accent segment is opened.
                    val afterBreak = appended.append("\n")
                    composer.T(2103246249)
                    // The accent segment differs from the first by AppColors.accent, n2.q_2(1) and
                    // the mask 65526 in place of 65534.
                    val accentIndex = builder.d(i2.z_2(AppColors.accent, 0L, null, n2.q_2(1), null, null, null, 0L, null, null,
                        null, 0L, null, null, 65526))
                    try {
                        afterBreak.append(a.a_2.y(R.string.login_hero_accent, composer).uppercase(Locale.ROOT))
                    } finally {
                        builder.c(accentIndex)
                    }
                    composer.q(false)
                    // builder.e() is called only after both segments are closed.
                    val heroText = builder.e()
                    composer.q(false)
                    val fontFamily = AppFonts.display
                    val weight = n2.u_2.o
                    val size = l1.e_2.h0(fontSize, 4294967296L)
                    // Line height is 0.94 times the font size, so 40 gives 37.6; both values go
                    // through l1.e_2.h0 with the same second argument.
                    val lineHeight = l1.e_2.h0(fontSize * 0.94f, 4294967296L)
                    val letterSpacing = l1.e_2.b0(-1)
                    m0.j1_2.c(heroText, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                        i2.i0(0L, size, weight, fontFamily, letterSpacing, 0, lineHeight, 16645977), composer, 0)
                }
                return Unit
            }
            7 -> {
                // receiver must be the StoreItem to show; the dirty test works as in branch 2,
                // with composer.f applied to the item.
                val item = receiver as StoreItem
                val composer = composerArg as p0.p_2
                val changedInt = (changed as Number).toInt()
                val dirty = if ((changedInt and 6) == 0) changedInt or (if (composer.f(item)) 4 else 2) else changedInt
                if ((dirty and 19) == 18 && composer.B()) {
                    composer.O()
                } else {
                    val shape = b0.e_2.a(AppDimens.cardCorner)
                    val background = AppColors.cardBackground
                    val base = b1.n_2.a
                    // When compact, the full-width base gets a_2.d with 0.6666667; otherwise c_2.m
                    // gets 108. Both use the cardCorner shape and cardBackground and wrap
                    // StoreCardContent(item, 1).
                    m0.d1_2.a(
                        if (compact)
                            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.b(base, 1.0f), 0.6666667f)
                        else
                            androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.c_2.b(base, 1.0f), 108),
                        shape, background, 0L, 0.0f, 0.0f, null,
                        x0.f_2.b(-937922007, StoreCardContent(item, 1), composer), composer, 12583296, 120
                    )
                }
                return Unit
            }
            else -> {
                val composer = composerArg as p0.p_2
                if (((changed as Number).toInt() and 17) == 16 && composer.B()) composer.O() else k2.c_2.q(compact, true, composer, 48)
                return Unit
            }
        }
    }
}
