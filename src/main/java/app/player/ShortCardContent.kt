/*
 * Draws one of three small card layouts inside the caller's composition: a label with a
 * width-driven bar, an image with an optional dimmed play badge, or a cropped card image with an
 * optional views badge. The class is itself a (Composer, Int) -> Unit function, so a caller
 * invokes it directly with its own composer and changed mask. The constructors only store a kind,
 * a label and two untyped arguments. invoke builds a composable lambda that casts those arguments
 * according to kind and runs it with the same composer.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melrelin.app.core.data.ShortCard
import app.ui.effects.Colors
import app.ui.home.HomeScreens.Companion.posterCard as CardImage
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow

/**
 * Composable content used by the short card views; [kind] selects which layout is drawn.
 */
class ShortCardContent private constructor(
    private val kind: Int,
    private val label: String,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : Function2<Composer, Int, Unit> {
    /**
     * This constructor always sets kind 2, which reaches the else branch. currentThumbnail becomes
     * label and is passed as the image argument, while card.title comes from the card itself.
     */
    constructor(card: ShortCard, currentThumbnail: String, formatViews: String?) : this(2, label = currentThumbnail, firstArg = card, secondArg = formatViews)

    /**
     * Kind 0 expects firstArg as State<Color> and secondArg as State<Dp>. Kind 1 expects firstArg
     * as a String and secondArg as State<Boolean>.
     */
    constructor(label: String, firstArg: Any?, secondArg: State<*>, kind: Int) : this(kind, label, firstArg, secondArg)

    /**
     * Generic State casts are unchecked, so a State holding the wrong type passes the cast and
     * fails only when its value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // kind is read inside the lambda on each call, so one instance always draws the same
        // branch.
        val content: @Composable () -> Unit = {
            when (kind) {
                0 -> {
                    // Reading State.value during composition makes later changes to these states
                    // recompose this content.
                    val textColor = firstArg as State<Color>
                    val barWidth = secondArg as State<Dp>
                    Row(
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = label, color = textColor.value, style = MaterialTheme.typography.titleMedium)
                        // The bar is 4dp high with 2dp corners, half its height, so both ends are
                        // fully rounded; only its width follows the state.
                        Box(
                            Modifier.height(4.dp).width(barWidth.value).clip(RoundedCornerShape(2.dp)).background(Colors.BgPage)
                        )
                    }
                }
                1 -> {
                    val thumb = firstArg as String
                    val overlayVisible = secondArg as State<Boolean>
                    Box {
                        // In this branch label is the first argument to CardImage and thumb is the
                        // second.
                        CardImage(label, thumb, Modifier.fillMaxSize())
                        // 0x33000000 is black at alpha 0x33, about 20% opacity (51 of 255), drawn
                        // over the image only while the state is true.
                        if (overlayVisible.value) {
                            // Dimmed layer with a round icon badge in the middle
                            Box(
                                Modifier.fillMaxSize().background(Color(0x33000000)),
                                contentAlignment = Alignment.Center,
                            ) {
                                // The 52dp circle holds a 26dp icon, so the icon fills half the
                                // badge.
                                Box(
                                    Modifier.size(52.dp).clip(CircleShape).background(Colors.BadgeBackground),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // A null contentDescription leaves the icon without a spoken
                                    // label for accessibility services.
                                    Icon(
                                        Icons.Filled.PlayArrow,
                                        contentDescription = null,
                                        modifier = Modifier.size(26.dp),
                                        tint = Color.White,
                                    )
                                }
                            }
                        }
                    }
                }
                else -> {
                    val card = firstArg as ShortCard
                    val views = secondArg as String?
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        CardImage(card.title, label, Modifier.fillMaxSize(), ContentScale.Crop, false)
                        // Only null hides the badge; an empty string still draws an empty pill.
                        if (views != null) {
                            // The first padding offsets the pill 8dp from the corner before
                            // clipping. The second padding sits after the background, so the text
                            // is inset within the coloured area.
                            Box(
                                Modifier
                                    .align(Alignment.TopStart)
                                    .padding(8.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(Colors.BadgeBackground)
                                    .padding(horizontal = 7.dp, vertical = 3.dp)
                            ) {
                                Text(
                                    text = views,
                                    color = Colors.BadgeText,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                        }
                    }
                }
            }
        }
        // A composable lambda compiles to (Composer, Int) -> Unit, so it runs with the caller's composer.
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
