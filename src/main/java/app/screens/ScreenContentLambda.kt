/*
 * Renders one of seven layouts, picked by kind, for an item passed untyped and cast to the type
 * that kind expects. Kind 0 takes a DoramaEpisode, 1 a PlayerUiState, 2 a CatalogContentState, 3 a
 * CatalogItem, 4 an EpisodeItem and 5 a MutableState. Any other kind takes a ShortEpisodeView. The
 * caller must pair kind and item; a mismatch throws ClassCastException at the cast before anything
 * is drawn.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.catalog.CatalogContent
import app.catalog.CatalogContentState
import app.catalog.CatalogItem
import app.components.DubLabel
import app.components.PosterCard
import app.episodes.EpisodeItem
import app.icons.AppIcons
import app.layout.ContentContainer
import app.ui.effects.Colors
import app.widgets.ButtonContents
import com.doramasbr.tv.R
import com.melrelin.app.core.data.DoramaEpisode
import com.melrelin.app.core.data.ShortEpisodeView

// Composable content for episode rows, player controls, posters and a dialog button, chosen by kind.
class ScreenContentLambda(
    val item: Any,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val episode = item as DoramaEpisode
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        AppIcons.play(),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Colors.Accent,
                    )
                    // weight(1f) gives the text column the row width left after the 20 dp icon and
                    // the 12 dp gap, so a long label is cut off with an ellipsis instead of
                    // pushing the row wider.
                    Column(modifier = Modifier.weight(1f)) {
                        // Season 2, episode 5 prints as "T2 E5".
                        Text(
                            text = "T${episode.season} E${episode.episode}",
                            color = Colors.TextMuted,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        val label = episode.label
                        // An empty or whitespace-only label falls back to "Episódio " plus the
                        // number, e.g. "Episódio 5".
                        Text(
                            text = if (label.isBlank()) "Epis\u00f3dio ${episode.episode}" else label,
                            color = Colors.TextPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            1 -> {
                val playerState = item as PlayerUiState
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Icon and content description switch together on isPlaying. While playing it
                    // shows the b_2.v() icon described as "Pausar"; otherwise it shows the play
                    // icon described as "Reproduzir".
                    Icon(
                        if (playerState.isPlaying) android.support.v4.media.session.b_2.v() else AppIcons.play(),
                        contentDescription = if (playerState.isPlaying) "Pausar" else "Reproduzir",
                        modifier = Modifier.size(32.dp),
                        tint = Colors.TextPrimary,
                    )
                }
            }
            2 ->
            ContentContainer(
                Modifier.fillMaxSize(),
                rememberComposableLambda(974848713, true, CatalogContent(item as CatalogContentState, 0)),
            )
            3 -> {
                val catalogItem = item as CatalogItem
                Box(modifier = Modifier.fillMaxSize()) {
                    PosterCard(catalogItem.title, catalogItem.imageUrl, Modifier.fillMaxSize(), ContentScale.Crop, false)
                    // The badge is driven by the item's dubbed flag and drawn over the top-start
                    // corner of the poster, which fills the Box beneath it.
                    if (catalogItem.dubbed) {
                        Box(modifier = Modifier.align(Alignment.TopStart).padding(6.dp)) {
                            DubLabel()
                        }
                    }
                }
            }
            4 -> {
                val episodeItem = item as EpisodeItem
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    val title = episodeItem.title
                    val watching = episodeItem.watching
                    // While watching, the title gains a spaced middle dot and the localized
                    // episode_watching text, giving title + "  ·  " + that text; otherwise the
                    // title is shown alone.
                    val suffix = if (watching) "  \u00b7  " + stringResource(R.string.episode_watching) else ""
                    Text(
                        text = title + suffix,
                        color = if (watching) Color(0xFF0A0A0C) else Colors.TextSecondary,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    val subtitle = episodeItem.subtitle
                    Text(
                        text = if (subtitle.isBlank()) episodeItem.title else subtitle,
                        color = if (watching) Color(0xFF0A0A0C) else Colors.TextPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
            5 -> {
                val state = item as MutableState<*>
                // remember has no keys, so the StateAction built from the state object seen on
                // first composition is reused on every recomposition.
                val onClick = remember { StateAction(state, 11) }
                TextButton(onClick = onClick, content = ButtonContents.label)
            }
            else -> {
                val view = item as ShortEpisodeView
                Row(
                    modifier = Modifier.padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // label_episode_n is formatted with the episode number. weight(1f) takes the
                    // free width, pushing the lock label and icons to the row's end.
                    Text(
                        text = stringResource(R.string.label_episode_n, view.number),
                        modifier = Modifier.weight(1f),
                        color = if (view.locked) Colors.TextMuted else Colors.TextPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // A locked episode shows the localized locked label and a lock icon with a
                    // spoken description. An unlocked one shows only a play icon with no content
                    // description.
                    if (view.locked) {
                        Text(
                            text = stringResource(R.string.curtas_locked_label),
                            color = Colors.Accent,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        Icon(
                            AppIcons.lock(),
                            contentDescription = stringResource(R.string.curtas_locked),
                            modifier = Modifier.size(20.dp),
                            tint = Colors.TextMuted,
                        )
                    } else {
                        Icon(
                            AppIcons.play(),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp),
                            tint = Colors.Accent,
                        )
                    }
                }
            }
        }
    }
}
