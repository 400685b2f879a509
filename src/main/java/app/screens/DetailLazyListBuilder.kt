package app.screens

import app.keys.IndexedKeyFunction
import app.lists.EpisodeKeySelector
import app.rows.ItemKeySelector
import com.melrelin.app.core.data.DoramaDetail
import com.melrelin.app.core.data.DoramaEpisode

/**
 * Fills a lazy list: the dorama detail screen ([variant] 0) or a row of catalog items ([variant] 1).
 */
class DetailLazyListBuilder : (Any?) -> Any? {
    val variant: Int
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
     * Variant 0 adds the header and the action row first. The plot follows when present, then the
     * episodes header and one item per episode. The list shows items in the order they are added.
     */
    override fun invoke(receiver: Any?): Any? {
        when (variant) {
            0 -> {
                val detail = detail as DoramaDetail
                val resolvedId = resolvedId as String
                val onPlayRequest = onPlayRequest as () -> Any?
                val listScope = receiver as w.f_2
                u2.b_2.t(listScope, null, x0.a_2(279704327, DetailHeaderContent(detail, resolvedId, onBack, 0), true), 3)
                u2.b_2.t(listScope, null, x0.a_2(65857086, ActionRowContent(0, onPlayRequest), true), 3)
                val plot = detail.plot
                // A null or blank plot adds no plot item at all.
                if (plot != null && !plot.isBlank()) {
                    u2.b_2.t(listScope, null, x0.a_2(268218466, PlotContent(detail, 0), true), 3)
                }
                // With no episodes, neither the episodes header nor any episode item is added.
                if (!detail.episodes.isEmpty()) {
                    u2.b_2.t(listScope, null, DetailComposables.episodesHeader, 3)
                    val episodes: List<DoramaEpisode> = detail.episodes
                    val keySelector = EpisodeKeySelector(18)
                    val count = episodes.size
                    val key = IndexedKeyFunction(24, keySelector, episodes)
                    val contentType = ContentTypeFunction(episodes, 0)
                    val itemContent = EpisodeItemContent(episodes, onEpisodeSelect, 0)
                    listScope.Q0(count, key, contentType, x0.a_2(-632812321, itemContent, true))
                }
                return Unit
            }
            else -> {
                val movies = detail as List<*>
                val onFocusChange = resolvedId as (Any?, Any?) -> Any?
                val onRowEvent = onPlayRequest as (Any?, Any?, Any?) -> Any?
                val listScope = receiver as w.f_2
                val keySelector = ItemKeySelector(7)
                val count = movies.size
                val key = RowKeyFunction(18, keySelector, movies)
                val contentType = ContentTypeFunction(movies, 9)
                // onBack holds onOpen, resolvedId holds onFocusChange, onPlayRequest holds
                // onRowEvent and onEpisodeSelect holds onPlay. ContentRowContent variant 2 reads
                // them back from onAction, onRetry, onSelect and stateRef.
                val itemContent = ContentRowContent(movies, onBack, onFocusChange, onRowEvent, onEpisodeSelect, 2)
                listScope.Q0(count, key, contentType, x0.a_2(-632812321, itemContent, true))
                return Unit
            }
        }
    }

    /**
     * Row constructor. It stores unrelated values in the detail-screen fields, so only variant
     * decides how each field is cast in invoke.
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
