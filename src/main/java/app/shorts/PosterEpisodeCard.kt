package app.shorts

import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melrelin.app.core.data.ShortEpisodeView

/** An episode of a curta's strip: its number cell with the lock badge; a click goes to [onClick]. */
@Composable
internal fun PosterEpisodeCard(episode: ShortEpisodeView, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.size(56.dp)) {
        CurtasLockedBadge(episode.number, false, episode.locked)()
    }
}
