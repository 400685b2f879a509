/*
 * Draws a clickable channel card and sets a side-card counter. The card is a Surface around a
 * padded, centred column: HomeScreens.posterCard gets the title and the stream's icon at 96 dp,
 * and the title follows below it. sideCardReset writes straight into the given MutableIntState, so
 * anything reading that state recomposes with the new count.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors
import app.ui.home.HomeScreens
import com.melrelin.app.core.data.LiveStream

/** A channel card: [stream]'s logo over [title]; a click calls [onClick]. */
@Composable
fun ShortCardItem(stream: LiveStream, title: String, onClick: () -> Unit, modifier: Modifier) {
    Surface(onClick = onClick, modifier = modifier, color = Colors.Surface) {
        // spacedBy puts 6 dp between the poster and the title only, not above or below them.
        Column(Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(6.dp)) {
            HomeScreens.posterCard(title, stream.streamIcon, Modifier.size(96.dp))
            // The title is cut to one line with an ellipsis, so a long name never makes a card
            // taller than its neighbours.
            Text(title, color = Colors.TextPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** Stores [count] in [state] (the swipe counter of the side cards). */
fun sideCardReset(count: Int, state: MutableIntState) {
    state.intValue = count
}
