package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors
import coil.compose.AsyncImage
import kotlinx.coroutines.launch

/** A channel's logo from [icon]; behind it, the first letter of [name] when [showInitial]. */
@Composable
fun ChannelLogo(name: String?, icon: String?, modifier: Modifier, background: Color? = null, showInitial: Boolean = true) {
    Box(modifier.background(background ?: Colors.logoBackground), contentAlignment = Alignment.Center) {
        if (showInitial) {
            Text(name?.trim()?.take(1)?.uppercase().orEmpty(), color = Colors.TextSecondary, style = MaterialTheme.typography.titleMedium)
        }
        if (!icon.isNullOrBlank()) {
            AsyncImage(model = icon, contentDescription = name, contentScale = ContentScale.Fit, modifier = Modifier.matchParentSize())
        }
    }
}

/** A grey block standing where content is still loading. */
@Composable
fun ShimmerBox(modifier: Modifier) {
    Box(modifier.clip(MaterialTheme.shapes.small).background(Colors.SurfaceVariant))
}

/** Darkens the bottom and left of a hero so its text reads over the picture. */
@Composable
fun HeroScrim(modifier: Modifier) {
    Box(modifier.background(Brush.horizontalGradient(listOf(Colors.Background, Color.Transparent))))
    Box(modifier.background(Brush.verticalGradient(listOf(Color.Transparent, Colors.Background))))
}

/** The red "live" dot; [pulseAlpha] fades it while animations are on (null keeps it solid). */
@Composable
fun LiveDot(pulseAlpha: Float?) {
    Box(Modifier.size(10.dp).alpha(pulseAlpha ?: 1f).clip(CircleShape).background(Color(0xFFE53935)))
}

/** Fills with the brand's accent gradient, clipped to [shape]. */
fun Modifier.brandGradient(shape: Shape): Modifier =
    clip(shape).background(Brush.horizontalGradient(listOf(Colors.accentGradientStart, Colors.accentGradientEnd)))

/** A translucent pill behind overlay text. */
fun Modifier.glassPill(shape: Shape): Modifier = clip(shape).background(Colors.surfaceGlass)

/** Scrolls the element into view when it takes the focus (D-pad moving down a list). */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.bringIntoViewOnFocus(): Modifier = composed {
    val requester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    bringIntoViewRequester(requester).onFocusChanged { if (it.isFocused) scope.launch { requester.bringIntoView() } }
}
