package app.screens

import app.rows.ItemKeySelector

/**
 * The row variant ([DetailLazyListBuilder] variant 1) of the first commit, kept out of the build: its
 * key, content-type and row-content pieces are not part of the app, and nothing builds that variant.
 */
internal fun DetailLazyListBuilder.rowInvoke(receiver: Any?): Any? {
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
