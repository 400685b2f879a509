/*
 * Fetches one catalog category's streams for the movie or series kind and stores the outcome as
 * that category's state in CatalogViewModel. Each repository call runs through retryOnRateLimit,
 * and its results are mapped to StoreItem and reduced to an empty, loaded or error state.
 * inFlightKey is removed from loadingKeys in finally, so it is cleared even when the fetch or
 * mapping throws.
 */
package app.ui.detail2

import android.app.Application
import com.doramasbr.tv.R
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.retryOnRateLimit
import app.ui.home.seriesToStoreItem
import app.ui.home.vodToStoreItem

class StreamListLoader(
    private val kind: StoreKind,
    private val repository: CatalogViewModel,
    private val requestKey: String,
    private val inFlightKey: String,
    private val forceReload: Boolean,
) {

    suspend fun load() {
        val loadingKeys = repository.loadingKeys
        try {
            // Both branches convert their results to ApiResult<List<StoreItem>> so the state
            // choice below treats movies and series alike; CatalogCallback(repository, 1) is the
            // hook for the first rate limit.
            val mapped: ApiResult<List<StoreItem>> = when (kind) {
                StoreKind.MOVIE -> when (val r = retryOnRateLimit(
                    onFirstRateLimited = CatalogCallback(repository, 1),
                    block = { repository.vodRepository.streams(requestKey, forceReload) },
                )) {
                    is ApiResult.Success -> ApiResult.Success(r.data.map { vodToStoreItem(it) })
                    ApiResult.RateLimited -> ApiResult.RateLimited
                    is ApiResult.Error -> ApiResult.Error(r.message)
                }
                StoreKind.SERIES -> when (val r = retryOnRateLimit(
                    onFirstRateLimited = CatalogCallback(repository, 1),
                    block = { repository.seriesRepository.streams(requestKey, forceReload) },
                )) {
                    is ApiResult.Success -> ApiResult.Success(r.data.map { seriesToStoreItem(it) })
                    ApiResult.RateLimited -> ApiResult.RateLimited
                    is ApiResult.Error -> ApiResult.Error(r.message)
                }
            }

            // An empty success becomes EmptyState, not Loaded with an empty list; a rate limit
            // gets the short too-many-requests text and any other error the generic text.
            val nextState = when (mapped) {
                is ApiResult.Success -> if (mapped.data.isEmpty()) EmptyState else Loaded(mapped.data)
                ApiResult.RateLimited -> Error(repository.getApplication<Application>().getString(R.string.error_too_many_short))
                is ApiResult.Error -> Error(repository.getApplication<Application>().getString(R.string.error_generic))
            }
            val currentState = repository.state.value
            // The write is skipped when the selected kind changed while the request ran, so a late
            // movie result cannot overwrite series state; loadingKeys is still cleared.
            if (currentState.selectedKind == kind) {
                repository.putCategoryState(requestKey, nextState)
            }
        } finally {
            loadingKeys.remove(inFlightKey)
        }
    }
}
