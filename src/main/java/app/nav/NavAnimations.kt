/*
 * Produces the enter and exit transitions for navigation, choosing between four by kind: kind 0
 * enters, kind 1 fades out, kind 2 fades in, and any other kind exits. Each result is a fresh
 * transition built when invoke runs. The durations depend on ScreenInfo.isTv(): TV gets longer
 * fades, and its full enter and exit also scale to or from 0.97 of full size. Other screens get
 * short fades only.
 */
package app.nav

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import app.ui.effects.ScreenInfo
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/**
 * The argument passed to invoke is never read; only kind and screenInfo decide the result.
 */
class NavAnimations(
    val screenInfo: ScreenInfo,
    val kind: Int
) : Function1<Any?, Any?> {

        override fun invoke(arg: Any?): Any? {

            when (kind) {

                0 -> {

                    val enter: EnterTransition

                    // On TV, enter pairs a 260 fade with a scale from 0.97 around TransformOrigin.b.
                    // Elsewhere it is only a 110 fade.
                    if (screenInfo.isTv()) {
                        val fade = fadeIn(tween(260))
                        val scaleSpec = tween<Float>(260)
                        val origin = TransformOrigin.Center
                        // The + operator combines the fade and the scale so that both run together
                        // over the same 260 ms.
                        enter = fade + scaleIn(scaleSpec, 0.97f, origin)
                    } else {
                        enter = fadeIn(tween(110))
                    }

                    return enter
                }

                1 -> {

                    // A plain fade-out of 150 ms on TV and 80 ms elsewhere, with no scale.
                    return fadeOut(tween(if (screenInfo.isTv()) 150 else 80))
                }

                2 -> {

                    // A plain fade-in of 220 ms on TV and 110 ms elsewhere.
                    return fadeIn(tween(if (screenInfo.isTv()) 220 else 110))
                }

                else -> {

                    val exit: ExitTransition

                    // This mirrors kind 0: on TV a 160 ms fade joined with a shrink to 0.97 about
                    // the center; elsewhere an 80 ms fade alone.
                    if (screenInfo.isTv()) {
                        val fade = fadeOut(tween(160))
                        val scaleSpec = tween<Float>(160)
                        val origin = TransformOrigin.Center
                        exit = fade + scaleOut(scaleSpec, 0.97f, origin)
                    } else {
                        exit = fadeOut(tween(80))
                    }

                    return exit
                }
            }
        }
    }
