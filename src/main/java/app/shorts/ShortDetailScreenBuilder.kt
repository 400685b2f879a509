/*
 * Appends the rows of a short's detail screen to a LazyListScope in a fixed order. The order is
 * header content, an episode strip when the episodes argument is non-empty, the synopsis when
 * present and not blank, and a back button. Last comes either a no-episodes message or one row for
 * each entry of detail.episodes.
 */
package app.shorts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.shorts.ShortSynopsis as DetailContentItems
import com.melrelin.app.core.data.ShortDetail
import com.melrelin.app.core.data.ShortEpisodeView

internal fun ShortDetailScreenBuilder(
    episodes: List<ShortEpisodeView>,
    detail: ShortDetail,
    initialUrl: String,
    onDetail: (Any) -> Unit,
    isFavorite: Boolean,
    onEpisodeClick: (ShortEpisodeView) -> Unit,
    onEpisodeSelected: (ShortDetail, ShortEpisodeView, Boolean) -> Unit,
    scope: LazyListScope,
) {
    scope.item {
        ContentItemRenderer(
            detail = detail,
            initialUrl = initialUrl,
            onDetail = onDetail,
            isFavorite = isFavorite,
        )
    }

    // The strip checks the episodes parameter, while the rows below check detail.episodes, so one
    // can show without the other.
    if (episodes.isNotEmpty()) {
        scope.item {
            ShortEpisodeItem(episodes = episodes)
        }
    }

    // For a null synopsis the check becomes null == true, which is false, so null and blank both
    // skip this row.
    if (detail.synopsis?.isNotBlank() == true) {
        scope.item {
            DetailContentItems(detail = detail)
        }
    }

    scope.item {
        ShortDetailBackButton()
    }

    if (detail.episodes.isEmpty()) {
        scope.item {
            NoEpisodesMessage()
        }
    } else {
        scope.items(
            items = detail.episodes,
            key = { episode -> episode.hashCode() },
            itemContent = { episode ->
                ShortEpisodeRow(
                    episode = episode,
                    detail = detail,
                    onEpisodeClick = onEpisodeClick,
                    onEpisodeSelected = onEpisodeSelected,
                )
            },
        )
    }
}
