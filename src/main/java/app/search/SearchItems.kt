package app.search

import androidx.compose.runtime.Composable
import com.melrelin.app.core.data.DoramaCard
import com.melrelin.app.core.data.ShortCard

// A search result is a DoramaCard (doramas) or a ShortCard (the shorts of each surface).

internal val Any.title: String
    get() = when (this) {
        is DoramaCard -> name
        is ShortCard -> title
        else -> ""
    }

internal val Any.poster: String
    get() = when (this) {
        is DoramaCard -> posterPath.orEmpty()
        is ShortCard -> poster.orEmpty()
        else -> ""
    }

internal val Any.id: String
    get() = when (this) {
        is DoramaCard -> id
        is ShortCard -> id
        else -> ""
    }

/** Row key of a result: a dorama and a short with the same id stay apart. */
internal fun searchItemKey(item: Any): String = (if (item is DoramaCard) "dorama_" else "short_") + item.id

/** One result card of a row; CENTER gives the result to onItemClick. */
@Composable
internal fun CardItemContent(item: Any, onItemClick: (Any) -> Unit, expanded: Boolean, onLoadMore: (Any) -> Unit) {
    SearchResultCard(item.title, item.poster, expanded) { onItemClick(item) }
}
