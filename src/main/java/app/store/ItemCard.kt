/*
 * Renders a store item as the shared home-screen poster card, built from its title and poster URL.
 */
package app.store

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.home.HomeScreens
import com.melrelin.app.core.data.StoreItem

/** A store item's poster card, filling its box. */
@Composable
fun ItemCard(item: StoreItem) {
    // Crop scales the poster to cover the whole box and trims the edges that overflow.
    HomeScreens.posterCard(item.title, item.posterUrl, Modifier.fillMaxSize(), ContentScale.Crop)
}
