/*
 * A suspend function object that picks its job by the integer kind. It can forward to a wrapped
 * suspend block, delete a catalog entry's history and resume records, start authenticated stream
 * playback for a video, or run a delayed search. The first and second values are cast differently
 * for each kind, so they must match the types the chosen branch expects, or the cast throws when
 * the object is invoked. The playback and search branches rethrow cancellation and turn other
 * failures into UI state updates. Any other kind throws IllegalArgumentException.
 */
package app.coroutines

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.catalog.CatalogItem
import app.catalog.Curta
import app.catalog.DoramaItem
import app.catalog.HomeViewModel
import app.catalog.SerieItem
import app.novelas.NovelaListItem
import app.novelas.NovelasPlayerViewModel
import app.novelas.NovelasViewModel
import app.novelas.ProgressSaveCoroutine
import androidx.media3.datasource.DefaultHttpDataSource
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import app.novelas.NovelasFormat

/**
 * Suspend block selected by [kind]. [first] and [second] are the values the block captured;
 * the invocation argument is the receiver the block runs on.
 */
class SuspendTaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null, so it only suits kinds that never read first, such as kind 4.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            // Runs the captured block on the same receiver, discards its result and returns Unit.
            4 -> {
                (second as suspend (Any?) -> Any?).invoke(receiver)
                Unit
            }
            23 -> {
                val viewModel = second as HomeViewModel
                when (val entry = first as CatalogItem) {
                    is DoramaItem -> {
                        val item = entry.item
                        // Resume records are keyed by resumeId when it is present, otherwise by
                        // the item id.
                        viewModel.resumeRepository.remove(item.resumeId ?: item.id)
                        viewModel.watchHistoryRepository.remove(entry.item.id, entry.item.kind)
                    }
                    is Curta -> {
                        viewModel.shortsHistoryRepository.remove(entry.shortId)
                    }
                    is SerieItem -> {
                        viewModel.seriesHistoryRepository.remove(entry.seriesId)
                        // The series resume record key comes from stableId of the kind and
                        // episode, not from the series id.
                        viewModel.resumeRepository.remove(viewModel.stableId(entry.kind, entry.episodeId))
                    }
                }
                Unit
            }
            26 -> {
                val videoId = second as String
                val viewModel = first as NovelasPlayerViewModel
                try {
                    val bearer = viewModel.repository.bearer()
                    val httpFactory = DefaultHttpDataSource.Factory()
                    httpFactory.setAllowCrossProtocolRedirects(true)
                    // Every request made through this factory carries the bearer value as its
                    // Authorization header, and the token is fetched once per invocation.
                    httpFactory.setDefaultRequestProperties(mapOf("Authorization" to bearer))
                    val url = viewModel.repository.streamUrl(videoId)
                    // A null stream url yields an item without a uri; the checkNotNull then
                    // throws, and the generic handler reports the error message.
                    val uri = if (url == null) null else Uri.parse(url)
                    val mediaEntry = MediaItem.Builder().setUri(uri).build()
                    val extractors = DefaultExtractorsFactory()
                    val retryPolicy = DefaultLoadErrorHandlingPolicy()
                    // The source can only be built for an entry with a playback uri
                    checkNotNull(mediaEntry.localConfiguration)
                    val source = ProgressiveMediaSource.Factory(httpFactory, extractors).setLoadErrorHandlingPolicy(retryPolicy)
                        .setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(mediaEntry)
                    val player = viewModel.player
                    val sources = Collections.singletonList<MediaSource>(source)
                    player.setMediaSources(sources)
                    viewModel.player.prepare()
                    // The key is the hash of "novela_" plus the id, masked with 0x7fffffff to
                    // clear the sign bit so it is never negative; a hash of -5 becomes 2147483643.
                    val position = viewModel.resumeRepository.position(("novela_" + videoId).hashCode() and 0x7fffffff)
                    if (position > 0L) {
                        // Resume ten seconds before the saved position
                        val target = position - 10000L
                        // A saved 25000 ms seeks to 15000 ms; a saved 4000 ms gives -6000, which
                        // is clamped to 0.
                        viewModel.player.seekTo(if (target >= 0L) target else 0L)
                    }
                    viewModel.player.playWhenReady = true
                    // The earlier saver is cancelled before the new one launches, so this path
                    // never leaves two savers running on the same view model.
                    viewModel.progressJob?.cancel()
                    viewModel.progressJob = viewModel.viewModelScope.launch(block = ProgressSaveCoroutine(viewModel))
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the scope can stop this work, instead of it
                    // being reported as a playback failure.
                    throw e
                } catch (e: Exception) {
                    viewModel.uiState.update { it.copy(error = "Falha ao iniciar o v\u00eddeo.") }
                }
                Unit
            }
            28 -> {
                val viewModel = first as NovelasViewModel
                val state = viewModel.uiState
                // Debounce the search input
                delay(300L)
                try {
                    // The query comes from second, and at most 24 results are requested.
                    val page = viewModel.repository.searchNovelaShorts(second as String, 24)
                    val list = page.items.map { novela ->
                        NovelaListItem(novela.id, novela.title, novela.posterPath, NovelasFormat.duration(novela.durationSec))
                    }
                    state.update { it.copy(searchResults = list, searching = false) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failure clears the results but still resets the searching flag, so the
                    // screen does not stay in a loading state.
                    state.update { it.copy(searchResults = emptyList(), searching = false) }
                }
                Unit
            }
            else -> throw IllegalArgumentException("SuspendTaskCoroutine case $kind: library cases are in SuspendTaskCoroutineLibrary.kt")
        }
    }
}
