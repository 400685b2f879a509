package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import app.ui.effects.Colors
import app.ui.effects.Dimens

/** Grows the element to [scale] and outlines it while it (or a child) holds the focus: the TV focus cue. */
fun Modifier.focusScale(scale: Float = 1.05f, shape: Shape = RoundedCornerShape(Dimens.cardCorner)): Modifier = composed {
    var focused by remember { mutableStateOf(false) }
    val animated by animateFloatAsState(if (focused) scale else 1f, label = "focusScale")
    onFocusChanged { focused = it.hasFocus }
        .graphicsLayer { scaleX = animated; scaleY = animated }
        .then(if (focused) Modifier.border(Dimens.FocusBorderWidth, Colors.Accent, shape) else Modifier)
}

/** Keeps a card's parts (poster and title) one focus group, so D-pad moves card to card. */
fun Modifier.cardFocus(): Modifier = focusGroup()
