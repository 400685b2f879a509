package app.shorts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens.PosterHeader
import app.ui.effects.Colors
import com.doramasbr.tv.R
import com.melrelin.app.core.data.ShortDetail
import com.melrelin.app.core.data.ShortEpisodeView

// The rows of ShortDetailScreenBuilder, in the style of the curta detail (app.ui.shorts.DoramaItemRow).

/** The curta's poster header from [initialUrl]; the genre chip calls [onDetail] with the genre; a heart when [isFavorite]. */
@Composable
internal fun ContentItemRenderer(detail: ShortDetail, initialUrl: String, onDetail: (Any) -> Unit, isFavorite: Boolean) {
    PosterHeader(initialUrl, detail.title, stringResource(R.string.curtas_episode_count, detail.episodeCount), detail.genre, { onDetail(it) }) {
        if (isFavorite) Icon(Icons.Filled.Favorite, null, tint = Colors.Accent)
    }
}

/** The strip of episode number cells, locked ones with the lock badge. */
@Composable
internal fun ShortEpisodeItem(episodes: List<ShortEpisodeView>) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        items(episodes, key = { it.number }) { episode ->
            Box(Modifier.size(40.dp)) { CurtasLockedBadge(episode.number, false, episode.locked)() }
        }
    }
}

/** The curta's synopsis. */
@Composable
internal fun ShortSynopsis(detail: ShortDetail) {
    Text(detail.synopsis.orEmpty(), color = Colors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
}

/** The message shown instead of the episode rows when there are none. */
@Composable
internal fun NoEpisodesMessage() = ContentSlots.NoEpisodesMessage.Content()

/**
 * An episode row: a click goes to [onEpisodeClick]; focus moving onto or off the row goes to
 * [onEpisodeSelected] (detail, episode, focused).
 */
@Composable
internal fun ShortEpisodeRow(
    episode: ShortEpisodeView,
    detail: ShortDetail,
    onEpisodeClick: (ShortEpisodeView) -> Unit,
    onEpisodeSelected: (ShortDetail, ShortEpisodeView, Boolean) -> Unit,
) {
    OutlinedButton(
        onClick = { onEpisodeClick(episode) },
        modifier = Modifier.onFocusChanged { onEpisodeSelected(detail, episode, it.isFocused) },
    ) {
        Box(Modifier.size(28.dp)) { CurtasLockedBadge(episode.number, false, episode.locked)() }
        Text(
            if (episode.locked) stringResource(R.string.curtas_locked_label) else detail.title,
            color = Colors.TextMuted,
        )
    }
}
