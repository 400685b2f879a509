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
import kotlin.math.roundToInt

/** Compose's view of a framework [paint]: each setter writes through to [paint]. */
class PaintHolder(@JvmField val paint: Paint) {
    private val composePaint = paint.asComposePaint()

    fun setBlendMode(mode: BlendMode) { composePaint.blendMode = mode }

    fun setShader(shader: Shader?) { composePaint.shader = shader }

    fun setPaintStyle(style: PaintingStyle) { composePaint.style = style }

    fun setStrokeCap(cap: StrokeCap) { composePaint.strokeCap = cap }

    fun setStrokeJoin(join: StrokeJoin) { composePaint.strokeJoin = join }
}

/** The color with its alpha multiplied by [alpha] (NaN or 1 and above keep it), as its packed value. */
internal fun Color.scaleSize(alpha: Float): ULong =
    if (alpha.isNaN() || alpha >= 1f) value else copy(alpha = this.alpha * alpha).value

/** Sets the paint's alpha from a 0..1 fraction; NaN leaves it unchanged. */
internal fun applyAlpha(paint: TextPaint, alpha: Float) {
    if (!alpha.isNaN()) paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
}
