/*
 * Holds two shared instances, BRING_INTO_VIEW and SHIMMER_EFFECT, which are invoked inside a
 * composition with the modifier to extend. Each call remembers its own requester, coroutine scope
 * or infinite transition at that call site. The shimmer branch hands its animated 0..1 value to
 * ShimmerDrawer, which sweeps a gradient through BehindDrawer.
 */
package app.ui.effects

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.RectangleShape
import kotlinx.coroutines.launch

// Factories for Modifier.composed. kind 0 brings the element into view when it
// gets focus; kind 1 draws a moving shimmer (a flat fill on LOW devices).
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST")
internal class ComposedModifiers(
    private val kind: Int,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = when (kind) {
        // Only kind 0 takes this branch; every other kind falls through to the shimmer.
        0 -> {
            val relocationRequester = remember { BringIntoViewRequester() }
            val coroutineScope = rememberCoroutineScope()
            modifier.bringIntoViewRequester(relocationRequester)
                .onFocusEvent { state ->
                    if (state.isFocused) {
                        // bringIntoView suspends, so it runs in the composition-bound scope, and
                        // that scope is cancelled when the element leaves the composition.
                        coroutineScope.launch {
                            relocationRequester.bringIntoView()
                        }
                    }
                }
        }
        else -> if (LocalDeviceClass.current == ComposeDestination.LOW) {
            // On LOW devices no transition is created at all, so the element is a static fill with
            // no per-frame work.
            modifier.background(
                color = Colors.SurfaceVariant,
                shape = RectangleShape,
            )
        } else {
            val transition = rememberInfiniteTransition(label = "shimmer")
            // With Restart, the value climbs from 0 to 1 over 1300 ms and then jumps back to 0.
            val translateAnimation = transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(1300), RepeatMode.Restart),
                label = "shimmerX",
            )
            // The cast works because ShimmerDrawer is an (Any?) -> Any function object; kind 1
            // selects its CacheDrawScope branch.
            modifier.drawWithCache(ShimmerDrawer(translateAnimation, 1) as CacheDrawScope.() -> DrawResult)
        }
    }

    companion object {
        @JvmField
        val BRING_INTO_VIEW: ComposedModifiers = ComposedModifiers(0)

        @JvmField
        val SHIMMER_EFFECT: ComposedModifiers = ComposedModifiers(1)
    }
}
