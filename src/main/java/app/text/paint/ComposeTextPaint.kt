package app.text.paint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration

/**
 * An [android.text.TextPaint] that holds state colors, shaders, and decorations.
 */
internal class ComposeTextPaint(flags: Int) : TextPaint(flags) {

    private var backingPaintHolder: PaintHolder? = null
    private var textDecoration: TextDecoration? = null
    /**
     * Only the last mode passed to setBlendMode is kept here. A call with the same mode returns
     * before reaching paintHolder.
     */
    private var blendMode: BlendMode = BlendMode.SrcOver
    private var shadow: Shadow? = null

    // Shader caching: the brush, the size it was created for and a State holding the
    // created Shader. A new State is made only when the brush or the size changes.
    private var brush: Brush? = null
    private var shaderState: State<Shader?>? = null
    private var shaderSize: Size? = null

    private var drawStyle: DrawStyle? = null

    /**
     * The [PaintHolder] wrapping this paint, created on first use.
     */
    val paintHolder: PaintHolder
        get() = backingPaintHolder ?: PaintHolder(this).also { backingPaintHolder = it }

    fun setBlendMode(mode: BlendMode) {
        if (mode == blendMode) return
        paintHolder.setBlendMode(mode)
        blendMode = mode
    }

    fun applyBrush(brush: Brush?, size: Size, alpha: Float) {
        // If brush is null, reset paint to default values
        if (brush == null) {
            shaderState = null
            this.brush = null
            shaderSize = null
            @Suppress("DEPRECATION")
            shader = null
            return
        }

        when (brush) {
            is SolidColor -> {
                // SolidColor is not dependent on size, so only the color is applied.
                val newValue = brush.value.scaleSize(alpha)
                setColorValue(newValue)
            }
            is ShaderBrush -> {
                // A new Shader is created only when the brush or the size changed and the
                // size is specified; otherwise the cached one is set again.
                val shouldReuseShader =
                    this.brush == brush && shaderSize == size
                // With Size.Unspecified no new State is made. The State from an earlier call, or
                // null, is read below.
                if (!shouldReuseShader && size != Size.Unspecified) {
                    this.brush = brush
                    shaderSize = size
                    // derivedStateOf caches the created Shader. It recomputes only if snapshot
                    // state read inside createShader changes.
                    shaderState = derivedStateOf { brush.createShader(size) }
                }
                val shader = shaderState?.value
                paintHolder.setShader(shader)
                @Suppress("DEPRECATION")
                paintHolder.paint.shader = shader
                applyAlpha(this, alpha)
            }
        }

    }

    fun setColorValue(colorValue: ULong) {
        // A solid color replaces any shader state kept for a ShaderBrush.
        if (colorValue != Color.Unspecified.value) { // ULong
            this.color = Color(colorValue).toArgb()
            shaderState = null
            brush = null
            shaderSize = null
            shader = null
        }
    }

    fun setDrawStyle(style: DrawStyle?) {
        // A null style keeps whatever style was set before.
        if (style == null) return

        // An equal style does nothing, so the paint is touched only on a change.
        if (drawStyle != style) {
            drawStyle = style

            when (style) {
                Fill -> {
                    // Only the style switches to FILL. Stroke width, miter, cap and join keep the
                    // values from the last Stroke.
                    this.style = Paint.Style.FILL
                }
                is Stroke -> {
                    paintHolder.setPaintStyle(PaintingStyle.Stroke)
                    // The cast is needed because drawStyle is a mutable property, so Kotlin cannot
                    // smart-cast it.
                    paintHolder.paint.strokeWidth = (drawStyle as Stroke).width
                    paintHolder.paint.strokeMiter = (drawStyle as Stroke).miter
                    paintHolder.setStrokeCap((drawStyle as Stroke).cap)
                    paintHolder.setStrokeJoin((drawStyle as Stroke).join)
                    // The path effect of the stroke is not applied to text.
                    paintHolder.paint.pathEffect = null
                }
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        // A null shadow leaves the current shadow layer in place.
        if (shadow == null) return

        if (this.shadow != shadow) {
            this.shadow = shadow

            if (this.shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                // A zero blur radius is replaced by the smallest positive float.
                var blurRadius = this.shadow!!.blurRadius
                // Android's setShadowLayer removes the layer when the radius is 0. A tiny positive
                // radius (about 1.4e-45) keeps a sharp shadow drawn instead.
                if (blurRadius == 0f) {
                    @Suppress("INCOMPATIBLE_TYPES_WARNING") val newBlurRadius = Float.MIN_VALUE
                    blurRadius = newBlurRadius
                }
                setShadowLayer(
                    /* radius */ blurRadius,
                    /* dx */ this.shadow!!.offset.x,
                    /* dy */ this.shadow!!.offset.y,
                    /* color */ this.shadow!!.color.toArgb()
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        // A null decoration keeps the current underline and strike flags.
        if (textDecoration == null) return

        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            // Each flag is read separately, so a combined Underline and LineThrough decoration
            // turns both on.
            isUnderlineText =
                this.textDecoration!!.contains(TextDecoration.Underline)
            isStrikeThruText =
                this.textDecoration!!.contains(TextDecoration.LineThrough)
        }
    }
}
