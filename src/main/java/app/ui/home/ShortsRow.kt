package app.ui.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors
import app.ui.effects.Dimens
import com.doramasbr.tv.R
import com.melrelin.app.core.data.ShortDetail

/** The curta's poster from [posterUrl], the title's initials under it. */
@Composable
fun ShortPoster(detail: ShortDetail, posterUrl: String) {
    HomeScreens.posterCard(detail.title, posterUrl, Modifier.fillMaxSize(), ContentScale.Crop, false)
}

/**
 * "Curtas em alta": a row of curta cards, wider when [expanded]; a click goes to [onSelect], a long
 * press to [onAction].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShortsRow(items: List<ShortDetail>, expanded: Boolean, onAction: (ShortDetail) -> Unit, onSelect: (ShortDetail) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.curtas_trending), color = Colors.TextPrimary, style = MaterialTheme.typography.titleMedium)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing)) {
            items(items, key = { it.id }) { item ->
                Column(
                    Modifier.width(if (expanded) 150.dp else 116.dp).combinedClickable(onClick = { onSelect(item) }, onLongClick = { onAction(item) }),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Column(Modifier.fillMaxWidth().aspectRatio(2f / 3f)) { ShortPoster(item, item.poster.orEmpty()) }
                    Text(item.title, color = Colors.TextPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }
}
