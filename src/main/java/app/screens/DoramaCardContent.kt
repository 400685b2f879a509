/*
 * Draws a dorama card as a full-size, cropped poster built from the card's name and the given
 * label. Kind 0 draws only the poster. Every other kind also overlays the DUB badge when the
 * card's audio is "DUB", so kind 2 or -1 behave like kind 1.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.home.HomeScreens.Companion.languageLabel as DubLabel
import app.ui.home.HomeScreens.Companion.posterCard as PosterCard
import com.melrelin.app.core.data.DoramaCard

// Poster of a DoramaCard; kind 1 also shows the DUB label when the audio is dubbed.
class DoramaCardContent(
    val card: DoramaCard,
    val label: String,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Only the exact value 0 skips the badge check; every other value takes the else branch.
        when (kind) {
            0 ->
            Box(modifier = Modifier.fillMaxSize()) {
                PosterCard(card.name, label, Modifier.fillMaxSize(), ContentScale.Crop, false)
            }
            else ->
            Box(modifier = Modifier.fillMaxSize()) {
                PosterCard(card.name, label, Modifier.fillMaxSize(), ContentScale.Crop, false)
                // Exact, case-sensitive string match: "dub" or " DUB" shows no badge.
                if (card.audio == "DUB") {
                    // align is available because this runs inside the outer Box scope; the 6 dp
                    // padding keeps the badge off the poster corner.
                    Box(modifier = Modifier.align(Alignment.TopStart).padding(6.dp)) {
                        DubLabel()
                    }
                }
            }
        }
    }
}
