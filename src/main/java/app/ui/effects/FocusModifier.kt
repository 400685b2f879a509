/*
 * Focus is tracked in remembered state that a StateSetter writes from onFocusChanged. That state
 * drives two spring animations: the scale, applied in graphicsLayer through ShimmerDrawer kind 0,
 * and the shadow elevation. The border is added only while the state is true. scaleOnFocus wraps
 * this in composed with a circle shape, so each element gets its own state and animations.
 */
package app.ui.effects

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.ui.detail.focusBorderBrush

// Modifier.composed factory for a 48dp focusable item: while focused it scales
// to [focusedScale], grows a glow shadow (skipped in compact mode) and gets a border.
@Suppress("UNCHECKED_CAST")
internal class FocusModifier(
    private val focusedScale: Float,
    private val shape: Shape,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val focusFillBrush = remember {
            focusBorderBrush()
        }
        // Stored per call; under composed, each modified element keeps a separate flag.
        val isFocused = remember { mutableStateOf(false) }
        val compactMode = AppThemeDefaults.LocalCompactMode.current
        // Springs back to 1.0 when focus leaves, so unfocusing also animates.
        val animatedScale = animateFloatAsState(
            if (isFocused.value) focusedScale else 1.0f,
            spring(stiffness = Spring.StiffnessMedium),
            label = "focusScale",
        )
        // Used as the shadow elevation below, so the glow grows from 0 to 16dp.
        val glowSpread by animateDpAsState(
            if (isFocused.value) 16.dp else 0.dp,
            spring(stiffness = Spring.StiffnessMedium),
            label = "focusGlow",
        )
        // The size comes after whatever the caller's modifier already holds.
        val sizedModifier = modifier.size(48.dp)
        val visuallyAdjustedModifier = sizedModifier
            .onFocusChanged(StateSetter(isFocused as MutableState<Any?>, 0))
            .graphicsLayer(ShimmerDrawer(animatedScale, 0) as GraphicsLayerScope.() -> Unit)
        // In compact mode no shadow modifier is added at all.
        val glowModifier = if (!compactMode) {
            visuallyAdjustedModifier.then(
                Modifier.shadow(
                    glowSpread,
                    shape,
                    ambientColor = Colors.Glow,
                    spotColor = Colors.Glow,
                )
            )
        } else {
            visuallyAdjustedModifier.then(Modifier)
        }
        // Reading isFocused here recomposes on each focus change, which adds or removes the
        // border.
        val focusedModifier = if (isFocused.value == true) {
            glowModifier.then(Modifier.border(Dimens.FocusBorderWidth, focusFillBrush, shape))
        } else {
            glowModifier
        }
        return focusedModifier
    }
}

/** Scales the element to [focusedScale] while it has focus, with FocusModifier's glow and border. */
fun Modifier.scaleOnFocus(focusedScale: Float): Modifier =
    composed { FocusModifier(focusedScale, CircleShape)(this) }
