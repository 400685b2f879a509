package app.novelas

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.screens.PosterHeader
import app.ui.effects.Colors
import com.melrelin.app.core.data.Novela

/** The poster rows NovelaDetailContent draws. */
internal enum class PosterContentCase { DETAIL }

/** The text rows NovelaDetailContent draws. */
internal enum class DetailContentCase { SYNOPSIS }

/** A novela's poster header ([title] holds the poster URL, as NovelaItem passes it); the genre chip calls [onClick] with the genre. */
@Composable
internal fun StoreItemContent(caseId: PosterContentCase, item: Novela, title: String, onClick: (String) -> Unit) {
    PosterHeader(title, item.title, "${item.episodeCount} epis\u00f3dios", item.genre, onClick)
}

/** A novela's synopsis. */
@Composable
internal fun DetailContentItems(novela: Novela, case: DetailContentCase) {
    Text(novela.synopsis.orEmpty(), color = Colors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
}
