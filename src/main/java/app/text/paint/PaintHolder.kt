@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text.paint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asComposePaint
import androidx.compose.ui.text.platform.setAlpha
import androidx.compose.ui.text.style.modulate

/** Compose's view of a framework [paint]: each setter writes through to [paint]. */
class PaintHolder(@JvmField val paint: Paint) {
    private val composePaint = paint.asComposePaint()

    fun setBlendMode(mode: BlendMode) { composePaint.blendMode = mode }

    fun setShader(shader: Shader?) { composePaint.shader = shader }

    fun setPaintStyle(style: PaintingStyle) { composePaint.style = style }

    fun setStrokeCap(cap: StrokeCap) { composePaint.strokeCap = cap }

    fun setStrokeJoin(join: StrokeJoin) { composePaint.strokeJoin = join }
}

/** The color with its alpha multiplied by [alpha] (ui-text's own modulate), as its packed value. */
internal fun Color.scaleSize(alpha: Float): ULong = modulate(alpha).value

/** Sets the paint's alpha from a 0..1 fraction (ui-text's own setAlpha). */
internal fun applyAlpha(paint: TextPaint, alpha: Float) = paint.setAlpha(alpha)
