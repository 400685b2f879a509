/*
 * Draws a home spotlight as a poster card with its title, filling its box without padding.
 */
package app.catalog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.home.HomeScreens.Companion.posterCard

internal class KenBurnsContent(private val item: HomeSpotlight, private val kind: Int) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Crop scaling keeps the image's aspect ratio and trims whatever overflows the bounds.
        posterCard(title = item.title, posterUrl = item.posterUrl,
            modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop,
            padded = false)
    }
}
