package app.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Calls [content] with an explicit composer, the way a compiled composable lambda is called.
 * The changed flag 1 forces the body to run.
 */
@Suppress("UNCHECKED_CAST")
internal fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** Composable body: a tinted icon of size [alpha], centred in a box that fills its parent. */
class FillBoxContentLambda(
    val alpha: Float,
    val barHeight: ImageVector,
    val color: String,
    val style: Color,
) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, counter: Int) {
        // Low two bits equal to 2 mean no input changed, and a skipping composer jumps past the
        // group. invokeComposable passes 1, so the inner body always runs.
        if ((counter and 3) == 2 && c.skipping) {
            c.skipToGroupEnd()
            return
        }
        invokeComposable(c) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // alpha is used as a size in dp, so 24f gives a 24.dp icon.
                Icon(barHeight, color, Modifier.size(alpha.dp), style)
            }
        }
    }
}
