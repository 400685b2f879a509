package app.ui.novelas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.novelas.BackButtonContent
import app.novelas.NovelaItemContent
import app.screens.PosterHeader
import app.ui.effects.Colors
import app.ui.effects.Dimens
import com.melrelin.app.core.data.Novela

/**
 * A novela's detail: poster, title, genre chip and the Watch button (Subscribe when [locked]),
 * then the synopsis. The button calls [onWatch]; the genre chip calls [onSelect] with the genre.
 */
@Composable
fun NovelaItem(
    novela: Novela,
    posterUrl: String?,
    locked: Boolean,
    onWatch: () -> Unit,
    onSelect: (String) -> Unit,
) {
    LazyColumn(
        // Starts below the overlaid back button, so D-pad focus search can move between them.
        Modifier.fillMaxSize().padding(top = 56.dp),
        contentPadding = PaddingValues(start = Dimens.PaddingMedium, end = Dimens.PaddingMedium, bottom = 56.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { PosterHeader(posterUrl, novela.title, "${novela.episodeCount} epis\u00f3dios", novela.genre, onSelect) }
        item { NovelaItemContent(locked, onWatch) }
        if (!novela.synopsis.isNullOrBlank()) {
            item { Text(novela.synopsis, color = Colors.TextSecondary, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}

/** The back button drawn over a novela's detail. */
@Composable
fun NovelaBackButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) { BackButtonContent() }
}
