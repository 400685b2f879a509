/*
 * Draws a seek bar: a rounded full-width track carrying tap and drag handlers, a bar sized by
 * playback progress, a bar sized by `fraction`, an optional time label and a round thumb. Both
 * handlers take widthPx, the box width converted through the composer's value for f2_2.f, together
 * with onSeek; the drag handler also takes state and onTap. The thumb and its label follow
 * `fraction`, while the first inner bar follows progress.position over progress.duration, so the
 * thumb and that bar can show different positions.
 */
package app.player2

import app.loading.f2_2
import com.google.crypto.tink.shaded.protobuf.r1_2
import gesture.SeekDragHandler
import input.SeekTapHandler
import m0.j1_2
import m0.m1_2
import m0.n1_2
import theme.AppColors
import ui.PlayerUi

class ProgressOverlayContent(
    val compact: Boolean,
    val onSeek: (Any?) -> Unit,
    val onTap: () -> Unit,
    val fraction: Float,
    val showLabel: Boolean,
    val state: p0.w0_2,
    val progress: PlaybackProgress,
    val timeMs: Long,
) : (v.t_2, p0.p_2, Int) -> Unit {

    override fun invoke(scope: v.t_2, composer: p0.p_2, changed: Int): Unit {
        // Fold in whether the scope changed before deciding to skip.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
        // Drawing is skipped only when bits 0x10 and 0x2 are set and 0x1 is clear, as with dirty
        // 0x12, and composer.B() returns true; dirty 0x14 always draws.
        if ((dirty and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            val isCompact = compact
            // compact gives a thumb of 20 and a bar argument of 8; otherwise 13 and 5.
            val thumbSize = if (isCompact) 20f else 13f
            val boxWidth = scope.a()
            val widthPx = (composer.k(f2_2.f) as u2.c_2).O(boxWidth)
            val modifier = b1.n_2.a
            val barModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                if (isCompact) 8f else 5f
            )
            val cornerRadius = 99f
            val trackModifier = androidx.compose.foundation.a_2.b(
                r1_2.r(barModifier, b0.e_2.a(cornerRadius)),
                i1.m0_2.c(956301311),
                i1.m0_2.a
            )
            composer.T(2131553658)
            val widthChanged = composer.c(widthPx)
            val seek = onSeek
            // The tap handler is rebuilt when composer.c(widthPx) or composer.f(seek) returns
            // true, or the stored value is `empty`, so a new width yields a new handler.
            val tapInvalid = widthChanged or composer.f(seek)
            var tapHandler = composer.K()
            val empty = p0.l_2.a
            if (tapInvalid || tapHandler === empty) {
                tapHandler = SeekTapHandler(widthPx, seek, null)
                composer.d0(tapHandler)
            }
            val tapBlock = tapHandler as (Any?, Any?) -> Any?
            composer.q(false)
            val tapModifier = t1.y_2.a(trackModifier, widthPx, tapBlock)
            composer.T(2131560710)
            // The drag handler is checked on widthPx, onSeek and onTap but not on state, so a new
            // state object reaches it only when one of those three changes or the stored value is
            // `empty`.
            val dragInvalid = composer.c(widthPx) or composer.f(seek) or composer.f(onTap)
            var dragHandler = composer.K()
            if (dragInvalid || dragHandler === empty) {
                val handler = SeekDragHandler(widthPx, state, onSeek, onTap, null)
                composer.d0(handler)
                dragHandler = handler
            }
            val dragBlock = dragHandler as (Any?, Any?) -> Any?
            composer.q(false)
            val gestureModifier = t1.y_2.a(tapModifier, widthPx, dragBlock)
            val alignment = b1.b_2.c
            val measurePolicy = v.n_2.e(alignment, false)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = b1.a_2.c(gestureModifier, composer)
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
            val playback = progress
            val duration = playback.duration
            v.n_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.c_2.c(
                            modifier,
                            if (duration > 0L) l2.e_2.O(playback.position.toFloat() / duration, 0.0f, 1.0f) else 0.0f
                        ),
                        1.0f
                    ),
                    i1.m0_2.c(1442840575),
                    i1.m0_2.a
                ),
                composer,
                0
            )
            val fractionValue = fraction
            // This bar uses `fraction` directly rather than progress.
            v.n_2.a(
                r1.c_2.d(
                    androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.c_2.c(modifier, fractionValue),
                        1.0f
                    ),
                    b0.e_2.a(cornerRadius)
                ),
                composer,
                0
            )
            composer.q(true)
            // Subtracting thumbSize keeps the thumb's start between 0 and boxWidth minus thumbSize
            // for fraction 0 to 1. Example: boxWidth 300, thumbSize 13 and fraction 0.5 give
            // 143.5.
            val thumbOffset = (boxWidth - thumbSize) * fractionValue
            composer.T(2131593284)
            // Time label above the thumb.
            if (showLabel) {
                val labelAlignment = b1.b_2.m
                // The label receives thumbOffset minus 18 and -28; with thumbOffset 143.5 the
                // first argument is 125.5.
                val labelModifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.b(
                        r1_2.r(
                            androidx.compose.foundation.layout.a_2.g(
                                androidx.compose.foundation.layout.b_2.a.a(modifier, labelAlignment),
                                thumbOffset - 18,
                                -28f
                            ),
                            b0.e_2.a(8f)
                        ),
                        i1.m0_2.d(4060086272L),
                        i1.m0_2.a
                    ),
                    9f,
                    4f
                )
                val labelMeasurePolicy = v.n_2.e(alignment, false)
                val labelKeyHash = composer.P
                val labelLocalMap = composer.m()
                val labelMaterialized = b1.a_2.c(labelModifier, composer)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                p0.d_2.U(z1.j_2.f, labelMeasurePolicy, composer)
                p0.d_2.U(z1.j_2.e, labelLocalMap, composer)
                if (composer.O || composer.K() != labelKeyHash) {
                    kotlin.jvm.internal.k_2.v(labelKeyHash, composer, labelKeyHash, setCompositeKey)
                }
                p0.d_2.U(z1.j_2.d, labelMaterialized, composer)
                // The label shows timeMs, not progress.position.
                val label = PlayerUi.formatTime(timeMs)
                val textStyle = (composer.k(n1_2.a) as m1_2).n
                j1_2.b(
                    label, null, AppColors.TextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer,
                    384,
                    0,
                    65530
                )
                composer.q(true)
            }
            // composer.q(false) runs whether or not showLabel is true, matching the composer.T
            // call made before the check.
            composer.q(false)
            // The thumb is emitted after the label, receiving thumbOffset and 0, then thumbSize.
            v.n_2.a(
                androidx.compose.foundation.a_2.b(
                    r1_2.r(
                        androidx.compose.foundation.layout.c_2.i(
                            androidx.compose.foundation.layout.a_2.g(modifier, thumbOffset, 0.0f),
                            thumbSize
                        ),
                        b0.e_2.a
                    ),
                    i1.w_2.c,
                    i1.m0_2.a
                ),
                composer,
                0
            )
        }
    }
}
