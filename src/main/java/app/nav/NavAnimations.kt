package app.nav

import app.ui.effects.ScreenInfo
import i1.u0_2
import o.h0
import o.m0_2
import o.n0_2
import o.s0_2
import o.x0_2

class NavAnimations(
    val screenInfo: ScreenInfo,
    val kind: Int
) : Function1<Any?, Any?> {

        override fun invoke(arg: Any?): Any? {

            when (kind) {

                0 -> {

                    val enter: m0_2

                    // On TV, enter pairs a 260 fade with a scale from 0.97 around u0_2.b.
                    // Elsewhere it is only a 110 fade.
                    if (screenInfo.isTv()) {
                        val fade = h0.a(p.d_2.q(260, 0, null, 6), 2)
                        val scaleSpec = p.d_2.q(260, 0, null, 6)
                        val origin = u0_2.b
                        enter = fade.a(m0_2(x0_2(null, null, null, s0_2(0.97f, origin, scaleSpec), null, 55)))
                    } else {
                        enter = h0.a(p.d_2.q(110, 0, null, 6), 2)
                    }

                    return enter
                }

                1 -> {

                    // TV always gets the longer timing: 150 against 80 here, 220 against 110 in
                    // kind 2.
                    return h0.b(p.d_2.q(if (screenInfo.isTv()) 150 else 80, 0, null, 6), 2)
                }

                2 -> {

                    return h0.a(p.d_2.q(if (screenInfo.isTv()) 220 else 110, 0, null, 6), 2)
                }

                else -> {

                    val exit: n0_2

                    // Mirrors kind 0: a 160 fade plus the 0.97 scale on TV, and an 80 fade alone
                    // elsewhere.
                    if (screenInfo.isTv()) {
                        val fade = h0.b(p.d_2.q(160, 0, null, 6), 2)
                        val scaleSpec = p.d_2.q(160, 0, null, 6)
                        val origin = u0_2.b
                        exit = fade.a(n0_2(x0_2(null, null, null, s0_2(0.97f, origin, scaleSpec), null, 55)))
                    } else {
                        exit = h0.b(p.d_2.q(80, 0, null, 6), 2)
                    }

                    return exit
                }
            }
        }
    }
