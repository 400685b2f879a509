/*
 * Loads one title's details and writes them into StoreViewModel. loadDetails fetches movie or
 * series info, builds a StoreItem, stores it as currentItem and publishes a loaded or error state
 * on itemsFlow; load then sets loadingFlow to whether currentItem is in my list. A failed fetch
 * leaves currentItem untouched, so the membership check then uses any earlier item, or is skipped
 * if there is none.
 */
package app.ui.detail2

import android.app.Application
import com.doramasbr.tv.R
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.toTitleDetails

class TitleDetailsLoader(
    private val kind: StoreKind,
    private val viewModel: StoreViewModel,
    private val itemId: Int,
) {

    suspend fun load() {
        loadDetails()
        viewModel.currentItem?.let { item ->
            viewModel.loadingFlow.value = viewModel.myListRepository.contains(item.id, item.kind)
        }
    }

    private suspend fun loadDetails() {
        val items = viewModel.itemsFlow
        val app = viewModel.getApplication<Application>()
        when (kind) {
            StoreKind.MOVIE -> {
                when (val r = viewModel.vodRepository.info(itemId)) {
                    is ApiResult.Success -> {
                        val details = r.data
                        val mData = details.movieData
                        // Poster prefers movieImage, then the first backdrop path; it is null when
                        // info is missing or the backdrop list is empty.
                        val poster = details.info?.movieImage ?: details.info?.backdropPath?.firstOrNull()
                        val item = StoreItem(
                            id = itemId,
                            kind = StoreKind.MOVIE,
                            title = mData?.name ?: app.getString(R.string.detail_title_movie),
                            posterUrl = poster,
                        )
                        // currentItem is set before itemsFlow changes, so anything reacting to
                        // MovieLoaded already sees this item as current.
                        viewModel.currentItem = item
                        // Movies get the saved resume position for this itemId alone, whereas the
                        // series branch passes every entry from resumeRepository.all().
                        items.value = MovieLoaded(
                            details,
                            item,
                            details.toTitleDetails(itemId),
                            viewModel.resumeRepository.position(itemId),
                        )
                    }
                    // A rate limit and any other error both replace an earlier loaded state with
                    // ErrorState2, differing only in the message shown.
                    ApiResult.RateLimited -> items.value = ErrorState2(app.getString(R.string.error_too_many))
                    is ApiResult.Error -> items.value = ErrorState2(app.getString(R.string.detail_unavailable))
                }
            }
            StoreKind.SERIES -> {
                when (val r = viewModel.seriesRepository.info(itemId)) {
                    is ApiResult.Success -> {
                        val details = r.data
                        val info = details.info
                        // Title falls back to a generic series string when info or its name is
                        // null; the poster prefers cover, then the first backdrop path.
                        val item = StoreItem(
                            id = itemId,
                            kind = StoreKind.SERIES,
                            title = info?.name ?: app.getString(R.string.detail_title_series),
                            posterUrl = info?.cover ?: info?.backdropPath?.firstOrNull(),
                        )
                        viewModel.currentItem = item
                        items.value = SeriesLoaded(
                            details,
                            item,
                            details.toTitleDetails(itemId),
                            viewModel.resumeRepository.all(),
                        )
                    }
                    ApiResult.RateLimited -> items.value = ErrorState2(app.getString(R.string.error_too_many))
                    is ApiResult.Error -> items.value = ErrorState2(app.getString(R.string.detail_unavailable))
                }
            }
        }
    }
}
