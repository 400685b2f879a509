package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.novelas.SubscribeButtonContent
import app.ui.effects.Colors
import coil.compose.AsyncImage
import com.melrelin.app.core.data.DoramaDetail
import com.melrelin.app.core.data.DoramaEpisode

// The items of a dorama's detail list (DetailLazyListBuilder variant 0).

/** Poster, name, year, rating and audio, the genre chip (it calls [onGenre] with the genre) and the cast. */
@Composable
fun DetailHeaderContent(detail: DoramaDetail, posterUrl: String, onGenre: (Any?) -> Any?) {
    PosterHeader(
        posterUrl,
        detail.name,
        listOfNotNull(detail.year, detail.rating?.let { "\u2605 $it" }, detail.audio).joinToString(" \u00b7 "),
        detail.genre,
        { onGenre(it) },
    ) {
        if (detail.cast.isNotEmpty()) {
            Text("Elenco: " + detail.cast.joinToString(", "), color = Colors.TextSecondary)
        }
    }
}

/**
 * The head of a detail screen (dorama, novela, curta): the poster, then [title], the [meta] line,
 * the genre chip (it calls [onGenre] with [genre]) and [more].
 */
@Composable
fun PosterHeader(posterUrl: String?, title: String, meta: String, genre: String?, onGenre: (String) -> Unit, more: @Composable () -> Unit = {}) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        AsyncImage(
            posterUrl,
            title,
            Modifier.width(140.dp).height(210.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, color = Colors.TextPrimary, style = MaterialTheme.typography.headlineSmall)
            Text(meta, color = Colors.TextMuted)
            if (!genre.isNullOrBlank()) {
                AssistChip(onClick = { onGenre(genre) }, label = { Text(genre) })
            }
            more()
        }
    }
}

/** The Watch button. */
@Composable
fun ActionRowContent(onPlayRequest: () -> Any?) {
    Button(onClick = { onPlayRequest() }) { SubscribeButtonContent(false) }
}

/** The plot. */
@Composable
fun PlotContent(detail: DoramaDetail) {
    Text(detail.plot.orEmpty(), color = Colors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
}

/** One episode: "T1 E2" and its label; CENTER calls [onEpisodeSelect] with the episode. */
@Composable
fun EpisodeItemContent(episode: DoramaEpisode, onEpisodeSelect: (Any?) -> Any?) {
    OutlinedButton(onClick = { onEpisodeSelect(episode) }, modifier = Modifier.fillMaxWidth()) {
        Text("T${episode.season} E${episode.episode}  ${episode.label}", color = Colors.TextPrimary)
    }
}

object DetailComposables {
    /** The title above the episodes. */
    @Composable
    fun episodesHeader() {
        Text("Epis\u00f3dios", color = Colors.TextPrimary, style = MaterialTheme.typography.titleMedium)
    }
}
