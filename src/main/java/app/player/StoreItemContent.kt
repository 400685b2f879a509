/*
 * Draws a store item inside a box that fills its parent, choosing between two bodies by branch.
 * Both bodies first honour the composer's skip request, then run through invokeComposable. The
 * else body dims unavailable items to 45% opacity and overlays a badge from the string resources,
 * while available items are drawn undimmed with no badge.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.StoreItemStatus
import app.rows.StoreItemCardContent
import app.store.ItemCard
import app.ui.effects.Colors
import com.doramasbr.tv.R
import com.melrelin.app.core.data.StoreItem

/**
 * Composable body for a store item. Branch 0 draws the item card; otherwise the card is dimmed
 * and badged as unavailable when the item is not available.
 */
class StoreItemContent(
    val item: StoreItem,
    val branch: Int,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?) {
        when (branch) {
            0 -> {
                val c = a as Composer
                val counter = b as Int
                // Skips only when the low two bits of counter equal 2 and the composer is
                // skipping. Counter 2 with skipping true returns at once, while counter 1, which
                // invokeComposable passes, always runs the body.
                if ((counter and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                    return
                }
                invokeComposable(c) {
                    Box(Modifier.fillMaxSize()) {
                        ItemCard(item)
                    }
                }
            }
            else -> {
                val c = a as Composer
                val counter = b as Int
                if ((counter and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                    return
                }
                invokeComposable(c) {
                    Box(Modifier.fillMaxSize()) {
                        // StoreItemCardContent(item, 8) is wrapped by rememberComposableLambda and
                        // passed as the status content.
                        StoreItemStatus(
                            if (!item.available) Modifier.fillMaxSize().alpha(0.45f) else Modifier.fillMaxSize(),
                            rememberComposableLambda(47694795, true, StoreItemCardContent(item, 8)) as @Composable () -> Unit,
                        )
                        // The badge comes after StoreItemStatus in the Box, so it is drawn on top
                        // of the card.
                        if (!item.available) {
                            // The outer 8.dp padding insets the badge from the top-left corner
                            // before clipping. The inner padding spaces the text inside the
                            // rounded background.
                            Box(
                                modifier =
                                    Modifier
                                        .align(Alignment.TopStart)
                                        .padding(8.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(Color(0xCC08090D))
                                        .padding(horizontal = 7.dp, vertical = 3.dp),
                            ) {
                                Text(
                                    text = stringResource(R.string.store_unavailable),
                                    color = Colors.error,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
