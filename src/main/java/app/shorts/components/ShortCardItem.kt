package app.shorts.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.catalog.HomeShortCard
import app.ui.home.HomeScreens
import com.melrelin.app.core.data.ShortCard

/** A curta's poster card with [posterUrl]; [modifier] (a focus requester, say) goes around it. */
@Composable
fun ShortCardItem(card: ShortCard, posterUrl: String?, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val item = HomeShortCard(card.id, card.title, posterUrl, card.langs.any { it.equals("en", ignoreCase = true) })
    Box(modifier) { HomeScreens.shortCard(item, onClick) }
}
