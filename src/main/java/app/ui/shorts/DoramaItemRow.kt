/*
 * Shows a curta's detail screen and the back button placed over it. DoramaItemRow builds one lazy
 * column in a fixed order: a poster header, an episodes heading, a placeholder when there are no
 * episodes, and one button per episode. Each episode button sends a locked episode to onWatch with
 * only the curta. A free episode goes to onAction with the curta, the episode number and its list
 * position. ShortBackButton is a separate icon button, and the list's 56dp top padding keeps the
 * list's first row below it.
 */
package app.ui.shorts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens.PosterHeader
import app.shorts.CurtasLockedBadge
import app.ui.effects.Colors
import app.ui.effects.Dimens
import com.doramasbr.tv.R
import com.melrelin.app.core.data.ShortDetail

/**
 * A curta's detail: poster, genre chip, synopsis and its episodes with lock badges. A free
 * episode goes to [onAction] (detail, number, index), a locked one to [onWatch]; the genre chip
 * goes to [onSelect].
 */
@Composable
fun DoramaItemRow(
    item: ShortDetail,
    posterUrl: String?,
    onAction: (ShortDetail, Int, Int) -> Unit,
    onWatch: (ShortDetail) -> Unit,
    onSelect: (ShortDetail) -> Unit,
) {
    LazyColumn(
        // Starts below the overlaid back button, so D-pad focus search can move between them.
        Modifier.fillMaxSize().padding(top = 56.dp),
        contentPadding = PaddingValues(start = Dimens.PaddingMedium, end = Dimens.PaddingMedium, bottom = 56.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            // The subtitle formats item.episodeCount, not the size of item.episodes. A click on
            // the genre chip passes the whole curta to onSelect, not just the genre text.
            PosterHeader(posterUrl, item.title, stringResource(R.string.curtas_episode_count, item.episodeCount), item.genre, { onSelect(item) }) {
                // isNullOrBlank also smart-casts synopsis to a non-null String, which lets Text
                // take it directly. A missing or blank synopsis leaves the header without body
                // text.
                if (!item.synopsis.isNullOrBlank()) {
                    Text(item.synopsis, color = Colors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
        item { Text(stringResource(R.string.curtas_episodes_title), color = Colors.TextPrimary) }
        // With an empty list, the items call below adds no rows, so the screen shows only the
        // header, the heading and this placeholder.
        if (item.episodes.isEmpty()) {
            item { Text(stringResource(R.string.detail_no_episodes), color = Colors.TextMuted) }
        }
        // Keys are episode numbers, so each number must appear only once in the list, because a
        // lazy list rejects duplicate keys. The index comes from indexOf, the first equal element.
        // For example, with episodes numbered 1, 2 and 3, clicking the free third one calls
        // onAction(item, 3, 2).
        items(item.episodes, key = { it.number }) { episode ->
            OutlinedButton(
                onClick = {
                    if (episode.locked) onWatch(item) else onAction(item, episode.number, item.episodes.indexOf(episode))
                },
            ) {
                // The badge call returns content that is invoked right away inside the fixed 28dp
                // box.
                Box(Modifier.size(28.dp)) { CurtasLockedBadge(episode.number, false, episode.locked)() }
                // Free episodes are labelled with the curta's title, not with a title of their
                // own.
                Text(
                    if (episode.locked) stringResource(R.string.curtas_locked_label) else item.title,
                    color = Colors.TextMuted,
                )
            }
        }
    }
}

/** The back button drawn over a curta's detail. */
@Composable
fun ShortBackButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The action_back string gives the icon its accessibility description.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back), tint = Colors.IconTint)
    }
}
