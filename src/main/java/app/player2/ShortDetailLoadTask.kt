/*
 * Holds two suspend helpers. One forwards a playback request to PlayerViewModel, and the other
 * loads a short series' detail into ShortsViewModel. loadDetail sets the slug, liked flag and
 * token first, fetches the detail and copies its fields onto the view model. It then publishes
 * either an ErrorUiState or a ShortFeed of the episodes sorted by number, with a start index.
 */
package app.player2

import com.doramasbr.tv.R
import app.shorts.ErrorUiState
import app.shorts.ShortEpisodeNumberComparator
import app.shorts.ShortEpisodeOption
import app.shorts.ShortFeed
import app.shorts.ShortsViewModel
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class ShortDetailLoadTask {

    suspend fun startPlayback(
        receiver: PlayerViewModel,
        streamId: Int,
        kind: StreamType,
        extension: String,
        seriesId: Int
    ) {
        // A blank extension is passed on as null, so the player sees either a real one or none.
        receiver.startPlayback(
            streamId = streamId,
            kind = kind,
            extension = extension.takeUnless { it.isBlank() },
            seriesId = seriesId
        )
    }

    suspend fun loadDetail(viewModel: ShortsViewModel, episodeId: String, episodeNumber: Int) {
        val uiState = viewModel.uiState
        val curtas = viewModel.curtasRepository
        viewModel.seriesSlug = episodeId
        // Auto-play follows whether the series is liked, and it is read before the try block, so
        // it is set even when the fetch fails.
        viewModel.autoPlayEnabled = viewModel.likeRepository.isLiked(episodeId)
        try {
            viewModel.authToken = curtas.bearer()
            val detail = curtas.detail(episodeId)
            viewModel.seriesTitle = detail.title
            viewModel.coverUrl = detail.poster
            viewModel.pageSize = detail.freeEpisodes
            viewModel.itemCount = detail.episodeCount
            // Subtitles are turned on when any listed language equals pt in any letter case.
            viewModel.autoSubs = detail.langs.any { lang -> lang.equals("pt", ignoreCase = true) }
            val base = detail.episodes.sortedWith(ShortEpisodeNumberComparator())
            viewModel.episodes = base
            // With no episodes there is nothing to start from, so an error is shown and
            // episodesState is left as it was.
            if (base.isEmpty()) {
                val message = viewModel.appContext().getString(R.string.detail_no_episodes)
                uiState.value = ErrorUiState(message)
                return
            }
            val match = base.indexOfFirst { episode -> episode.number == episodeNumber }
            // A number not in the list falls back to the first episode. For example, asking for 7
            // among episodes 1 to 5 starts at index 0.
            val index = if (match < 0) 0 else match
            viewModel.pendingNumber = base[index].number
            val episodesState = viewModel.episodesState
            val seriesTitle = viewModel.seriesTitle
            val posterUrl = curtas.imageUrl(detail.poster)
            // Each option gets false as its second field, and its lock flag comes from the
            // episode.
            val options = base.map { episode ->
                ShortEpisodeOption(episode.number, false, episode.locked)
            }
            // ready is always true here, and contentLandscape is true only when the detail holds
            // true, so a null counts as false.
            episodesState.value = ShortFeed(
                shortId = episodeId,
                shortTitle = seriesTitle,
                posterUrl = posterUrl,
                episodes = options,
                startIndex = index,
                ready = true,
                contentLandscape = detail.contentLandscape == true
            )
        } catch (e: HttpException) {
            // 429 means the server is rate limiting
            val message = viewModel.appContext().getString(
                if (e.code() == 429) R.string.error_too_many else R.string.error_generic
            )
            uiState.value = ErrorUiState(message)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops instead of showing up as an
            // error.
            if (e is CancellationException) throw e
            val message = viewModel.appContext().getString(R.string.error_generic)
            uiState.value = ErrorUiState(message)
        }
    }
}
