package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.home.HomeScreens
import com.melrelin.app.core.data.DoramaCard

/** A dorama's poster card with [posterUrl]; [modifier] (a focus requester, say) goes around it. */
@Composable
fun DoramaCardItem(card: DoramaCard, posterUrl: String, modifier: Modifier = Modifier, onClick: () -> Any?) {
    Box(modifier) { HomeScreens.doramaCard(card, false, posterUrl) { onClick() } }
}
