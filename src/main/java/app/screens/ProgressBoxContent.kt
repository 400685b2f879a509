/*
 * Draws a progress bar inside a box as stacked layers built from the same aligned base and height.
 * The layers are a track in translucent white, a lighter second layer, and the played part at
 * fraction in the progress color. Variant 0 reads a BufferProgress and sizes the second layer from
 * bufferedFraction. Any other variant reads a PlaybackProgress, sizes that layer from position
 * over total, and adds a thumb offset from the box's maxWidth. showBadge raises the bar from 3 to
 * 6 and the thumb from 11 to 16, and later layers are emitted over earlier ones.
 */
package app.screens

import androidx.compose.runtime.Composer
import app.shorts.PlaybackProgress
import app.ui.effects.Colors

/**
 * Content of a BoxWithConstraints that draws a progress bar: track, buffered part and played part; [variant]s
 * other than 0 also draw a thumb at the played position.
 */
class ProgressBoxContent(
    val showBadge: Boolean,
    val progressInfo: Any?,
    val fraction: Float,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The receiver is the box scope and changed an Int of flags; every path returns Unit.
     */
    override fun invoke(
        receiver: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        when (variant) {
            0 -> {
                val box = receiver as v.t_2
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                val state = progressInfo as BufferProgress
                // Worked number: with changedFlags 0 and the box unchanged, the flags become 2,
                // and 2 and 0x13 is 2, not 18, so the bar is drawn. With changedFlags 16 they
                // become 18, and drawing is skipped whenever the composer is skipping.
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(box)) 4 else 2) else changedFlags) and 0x13) == 18 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val barHeight = if (showBadge) 6f else 3f
                    val alignment = b1.b_2.m
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val modifier = b1.n_2.a
                    // The track uses 1.0 as its fraction argument, the second layer
                    // bufferedFraction and the played part fraction, all on the same base and
                    // height, so the layers line up.
                    val track =
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.c(boxScope.a(modifier, alignment), 1.0f),
                            barHeight,
                        )
                    val shape = b0.e_2.a
                    val clippedTrack = com.google.crypto.tink.shaded.protobuf.r1_2.r(track, shape)
                    // Translucent white (0x33FFFFFF).
                    val trackColor = i1.m0_2.c(872415231)
                    val backgroundShape = i1.m0_2.a
                    v.n_2.a(androidx.compose.foundation.a_2.b(clippedTrack, trackColor, backgroundShape), composer, 0)
                    // The replace group wraps the conditional layer, so the composer's group
                    // structure stays consistent whether or not that layer is drawn.
                    composer.startReplaceGroup(434930395)
                    // A bufferedFraction of 0 or less draws no second layer; the value is used as
                    // given, without coercion.
                    if (state.bufferedFraction > 0.0f) {
                        // Buffered part in translucent white (0x55FFFFFF).
                        v.n_2.a(
                            androidx.compose.foundation.a_2.b(
                                com.google.crypto.tink.shaded.protobuf.r1_2.r(
                                    androidx.compose.foundation.layout.c_2.d(
                                        androidx.compose.foundation.layout.c_2.c(boxScope.a(modifier, alignment), state.bufferedFraction),
                                        barHeight,
                                    ),
                                    shape,
                                ),
                                i1.m0_2.c(1442840575),
                                backgroundShape,
                            ),
                            composer,
                            0,
                        )
                    }
                    composer.endReplaceGroup()
                    // Played part, emitted last so it covers the track and second layer; fraction
                    // is used as passed, with no clamping in this branch.
                    v.n_2.a(
                        androidx.compose.foundation.a_2.b(
                            com.google.crypto.tink.shaded.protobuf.r1_2.r(
                                androidx.compose.foundation.layout.c_2.d(
                                    androidx.compose.foundation.layout.c_2.c(boxScope.a(modifier, alignment), fraction),
                                    barHeight,
                                ),
                                shape,
                            ),
                            Colors.progress,
                            backgroundShape,
                        ),
                        composer,
                        0,
                    )
                }
                return Unit
            }
            else -> {
                val box = receiver as v.t_2
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                val state = progressInfo as PlaybackProgress
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(box)) 4 else 2) else changedFlags) and 0x13) == 18 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // maxWidth is used only to place the thumb below.
                    val maxWidth = box.a()
                    val barHeight = if (showBadge) 6f else 3f
                    // The thumb is larger than the bar height in both sizes: 16 against 6, or 11
                    // against 3.
                    val thumbSize = if (showBadge) 16f else 11f
                    val alignment = b1.b_2.m
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val modifier = b1.n_2.a
                    val track =
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.c(boxScope.a(modifier, alignment), 1.0f),
                            barHeight,
                        )
                    val shape = b0.e_2.a
                    val clippedTrack = com.google.crypto.tink.shaded.protobuf.r1_2.r(track, shape)
                    // Translucent white (0x33FFFFFF).
                    val trackColor = i1.m0_2.c(872415231)
                    val backgroundShape = i1.m0_2.a
                    v.n_2.a(androidx.compose.foundation.a_2.b(clippedTrack, trackColor, backgroundShape), composer, 0)
                    composer.startReplaceGroup(-203364815)
                    val total = state.total
                    val position = state.position
                    // The ratio is position over total clamped to 0..1, and 0 when total is 0 or
                    // less, in which case no layer is drawn. For example, position 30 and total
                    // 120 give 0.25, and a position past total gives 1.
                    if ((if (total > 0L) (position.toFloat() / total).coerceIn(0.0f, 1.0f) else 0.0f) > 0.0f) {
                        val bufferedBase = boxScope.a(modifier, alignment)
                        // total is read again and the ratio recomputed for the width, with the
                        // same guard against a zero or negative total.
                        val currentTotal = state.total
                        // Buffered part in translucent white (0x55FFFFFF).
                        v.n_2.a(
                            androidx.compose.foundation.a_2.b(
                                com.google.crypto.tink.shaded.protobuf.r1_2.r(
                                    androidx.compose.foundation.layout.c_2.d(
                                        androidx.compose.foundation.layout.c_2.c(
                                            bufferedBase,
                                            if (currentTotal > 0L) (position.toFloat() / currentTotal).coerceIn(0.0f, 1.0f) else 0.0f,
                                        ),
                                        barHeight,
                                    ),
                                    shape,
                                ),
                                i1.m0_2.c(1442840575),
                                backgroundShape,
                            ),
                            composer,
                            0,
                        )
                    }
                    composer.endReplaceGroup()
                    // The played layer and the thumb share progressColor, read once here.
                    val playedBase = boxScope.a(modifier, alignment)
                    val played =
                        com.google.crypto.tink.shaded.protobuf.r1_2.r(
                            androidx.compose.foundation.layout.c_2.d(
                                androidx.compose.foundation.layout.c_2.c(playedBase, fraction),
                                barHeight,
                            ),
                            shape,
                        )
                    val progressColor = Colors.progress
                    // Thumb offset worked example: maxWidth 200, fraction 0.5 and thumb 11 give
                    // 100 - 5.5 = 94.5, so its centre sits at 100. At fraction 0 the offset is
                    // -5.5.
                    v.n_2.a(androidx.compose.foundation.a_2.b(played, progressColor, backgroundShape), composer, 0)
                    // Thumb centred on the played position.
                    v.n_2.a(
                        androidx.compose.foundation.a_2.b(
                            com.google.crypto.tink.shaded.protobuf.r1_2.r(
                                androidx.compose.foundation.layout.c_2.i(
                                    androidx.compose.foundation.layout.a_2.g(
                                        boxScope.a(modifier, alignment),
                                        maxWidth * fraction - thumbSize / 2,
                                        0f,
                                    ),
                                    thumbSize,
                                ),
                                shape,
                            ),
                            progressColor,
                            backgroundShape,
                        ),
                        composer,
                        0,
                    )
                }
                // Also reached when the composer skipped the content.
                return Unit
            }
        }
    }
}
