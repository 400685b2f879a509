/*
 * Builds a dorama detail screen as a lazy list when invoked with a LazyListScope. It adds a
 * header, an action row, an optional plot, then an episodes header and one keyed item per episode.
 * Both constructors store their arguments in the same six fields and tag them with variant 0 or 1.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.melrelin.app.core.data.DoramaDetail
import com.melrelin.app.core.data.DoramaEpisode

/**
 * Fills a lazy list: the dorama detail screen ([variant] 0) or a row of catalog items ([variant] 1).
 */
class DetailLazyListBuilder : (Any?) -> Any? {
    /**
     * Set to 0 by the detail constructor and 1 by the list constructor; invoke branches on it.
     */
    val variant: Int
    /**
     * Holds a DoramaDetail in variant 0 and the movie list in variant 1, hence Any?.
     */
    val detail: Any?
    val resolvedId: Any?
    val onBack: (Any?) -> Any?
    val onPlayRequest: Function<*>
    val onEpisodeSelect: (Any?) -> Any?

    constructor(
        detail: DoramaDetail,
        resolvedId: String,
        onBack: (Any?) -> Any?,
        onPlayRequest: () -> Any?,
        onEpisodeSelect: (Any?) -> Any?,
    ) {
        variant = 0
        this.detail = detail
        this.resolvedId = resolvedId
        this.onBack = onBack
        this.onPlayRequest = onPlayRequest
        this.onEpisodeSelect = onEpisodeSelect
    }

    /**
     * The receiver must be a LazyListScope; items appear in the order they are added here.
     */
    override fun invoke(receiver: Any?): Any? {
        when (variant) {
            0 -> {
                val detail = detail as DoramaDetail
                val resolvedId = resolvedId as String
                val onPlayRequest = onPlayRequest as () -> Any?
                val listScope = receiver as LazyListScope
                listScope.item { DetailHeaderContent(detail, resolvedId, onBack) }
                listScope.item { ActionRowContent(onPlayRequest) }
                val plot = detail.plot
                // A plot of only whitespace counts as blank and gets no item.
                if (plot != null && !plot.isBlank()) {
                    listScope.item { PlotContent(detail) }
                }
                // With no episodes, neither the header nor any episode item is added.
                if (!detail.episodes.isEmpty()) {
                    listScope.item { DetailComposables.episodesHeader() }
                    val episodes: List<DoramaEpisode> = detail.episodes
                    val count = episodes.size
                    // Keys are episode ids, so they must be unique, as a lazy list rejects
                    // duplicate keys; the shared content type "episode" lets their compositions be
                    // reused for one another.
                    listScope.items(count, { episodes[it].id }, { "episode" }) { EpisodeItemContent(episodes[it], onEpisodeSelect) }
                }
                return Unit
            }
            // The row variant (no caller in the app) waits in DetailLazyListRow.kt, out of the build.
            else -> return Unit
        }
    }

    /**
     * In variant 1, detail holds the movie list, onBack holds onOpen, resolvedId holds
     * onFocusChange, onPlayRequest holds onRowEvent and onEpisodeSelect holds onPlay.
     */
    constructor(
        movies: List<*>,
        onOpen: (Any?) -> Any?,
        onFocusChange: (Any?, Any?) -> Any?,
        onRowEvent: (Any?, Any?, Any?) -> Any?,
        onPlay: (Any?) -> Any?,
    ) {
        variant = 1
        detail = movies
        onBack = onOpen
        resolvedId = onFocusChange
        onPlayRequest = onRowEvent
        onEpisodeSelect = onPlay
    }
}
