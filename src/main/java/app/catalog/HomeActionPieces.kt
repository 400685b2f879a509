/*
 * Supplies pieces of the home's promo and spotlight: the play icon for call-to-action buttons, a
 * spotlight poster that fills its card, and a box that keeps zooming whatever it holds. Each
 * KenBurnsBox runs its own infinite transition, so every box animates independently while it stays
 * in composition.
 */
package app.catalog

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import app.ui.home.HomeScreens.Companion.posterCard

/** The icon of the promo's call-to-action buttons. */
internal fun promoIcon(): ImageVector = Icons.Filled.PlayArrow

/** A spotlight's poster filling its card. */
@Composable
internal fun ScreenContent(item: HomeSpotlight, kind: Int) {
    // With Crop and fillMaxSize, the poster is scaled to cover the whole card and any overflow is
    // cut off. Setting padded to false keeps it edge to edge.
    posterCard(title = item.title, posterUrl = item.posterUrl,
        modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop,
        padded = false)
}

/** A box whose [content] slowly zooms in and out (the Ken Burns effect), clipped to the box. */
@Composable
internal fun KenBurnsBox(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
    // The transition is remembered, so recomposition keeps the running animation instead of
    // restarting it.
    val transition = rememberInfiniteTransition(label = "kenBurns")
    // The scale moves linearly from 1 to 1.08 in 12,000 ms and then back in the same time,
    // forever. One full in-and-out cycle lasts 24 s and peaks at 8% larger.
    val scale = transition.animateFloat(1f, 1.08f, infiniteRepeatable(tween(12_000, easing = LinearEasing), RepeatMode.Reverse), label = "kenBurnsScale")
    // The outer box clips, so the enlarged inner layer never draws past the bounds.
    Box(modifier.clipToBounds()) {
        // Scaling in graphicsLayer changes only drawing, not layout, and reading scale.value
        // inside the layer block means each frame doesn't recompose the content.
        Box(Modifier.fillMaxSize().graphicsLayer { scaleX = scale.value; scaleY = scale.value }, content = content)
    }
}
