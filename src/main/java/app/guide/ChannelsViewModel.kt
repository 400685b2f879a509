/*
 * Holds the channel guide's screen state. It loads live categories and streams from the catalog
 * repository and keeps the full stream list. A single state flow publishes a category-filtered
 * view, together with per-channel short EPG entries loaded on demand. Construction starts the
 * first load. reload, selectCategory and loadShortEpg each update the shared GuideUiState through
 * copy, so fields they do not touch are kept. One-off notices such as rate limiting go through a
 * separate event flow rather than through the state.
 */
package app.guide

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.data.AuthRepositoryProvider as ServiceLocator

import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.CatalogRepository
import com.melrelin.app.core.data.EpgRepository
import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.retryOnRateLimit

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChannelsViewModel(
    app: Application,
) : AndroidViewModel(app) {
    private val catalog: CatalogRepository = ServiceLocator.catalogRepository(app)
    private val epg: EpgRepository = ServiceLocator.epgRepository(app)

    private val _uiState =
        MutableStateFlow(
            GuideUiState(channels = LoadingState, epg = emptyMap(), allChannels = emptyList(), categories = emptyList(), selectedCategoryId = null),
        )
    val state: StateFlow<GuideUiState> = _uiState.asStateFlow()
    /**
     * With no replay, events emitted while nobody collects are not delivered; with collectors, up
     * to four can wait in the buffer so tryEmit does not need to suspend.
     */
    private val events = MutableSharedFlow<GuideEvent>(extraBufferCapacity = 4)
    val eventFlow: SharedFlow<GuideEvent> = events
    /**
     * Channel ids whose short EPG request is still running, used to stop duplicate requests for
     * the same id.
     */
    private val loadingIds = LinkedHashSet<Int>()
    /**
     * Unfiltered streams from the last successful load; filterChannels reads this list, and a
     * failed reload leaves it unchanged.
     */
    private var allChannels: List<LiveStream> = emptyList()

    init {
        reload()
    }

    fun reload(forceRefresh: Boolean = false) {
        // The list is marked as loading before the coroutine starts, so a failed load ends in
        // ErrorState rather than showing the old list again.
        _uiState.update { it.copy(channels = LoadingState) }
        viewModelScope.launch {
            // Categories and streams are fetched one after the other. A category failure only
            // leaves the category list empty, while the stream result alone decides between loaded
            // and error.
            val catsResult = catalog.liveCategories(forceRefresh)
            val channelsResult = catalog.allLiveStreams(forceRefresh)
            if (channelsResult is ApiResult.Success) {
                allChannels = channelsResult.data
                // Null category ids and names become empty strings.
                val liveCategoriesList = if (catsResult is ApiResult.Success) catsResult.data.map { GuideCategory(it.categoryId.orEmpty(), it.categoryName.orEmpty()) } else emptyList()
                _uiState.update {
                    // Filtering uses the selection held in the current state, so a category chosen
                    // before the reload still applies.
                    it.copy(
                        channels = LoadedState(filterChannels(it.selectedCategoryId)),
                        allChannels = allChannels,
                        categories = liveCategoriesList,
                    )
                }
            } else {
                // A failed result that is not ApiResult.Error produces an ErrorState with an empty
                // message.
                val message = (channelsResult as? ApiResult.Error)?.message.orEmpty()
                _uiState.update { it.copy(channels = ErrorState(message)) }
            }
        }
    }

    fun selectCategory(categoryId: String?) {
        // Choosing the category already selected does nothing. While the list is loading or in
        // error, only the selection is stored, and the next successful reload filters by it.
        if (_uiState.value.selectedCategoryId == categoryId) return
        _uiState.update { currentState ->
            currentState.copy(
                selectedCategoryId = categoryId,
                channels = if (currentState.channels is LoadedState) LoadedState(filterChannels(categoryId)) else currentState.channels,
            )
        }
    }

    fun loadShortEpg(
        id: Int,
        forceRefresh: Boolean = false,
    ) {
        // add returns false when the id is already in flight, so a second call for that id returns
        // until the first request finishes.
        if (!loadingIds.add(id)) return
        putEpg(id, EpgState.Loading)
        viewModelScope.launch {
            try {
                val result =
                    retryOnRateLimit(onFirstRateLimited = { events.tryEmit(GuideEvent.RateLimited) }) {
                        epg.shortEpg(id, forceRefresh = forceRefresh)
                    }
                val epgState: EpgState =
                    when (result) {
                        is ApiResult.Success ->
                            if (result.data.isEmpty()) EpgState.Empty else EpgState.Loaded(result.data)
                        // Rate limiting and errors both end as an empty EPG, the same as a
                        // successful empty result.
                        ApiResult.RateLimited, is ApiResult.Error -> EpgState.Empty
                    }
                putEpg(id, epgState)
            } finally {
                loadingIds.remove(id)
            }
        }
    }

    private fun filterChannels(categoryId: String?): List<LiveStream> {
        if (categoryId == null) return allChannels
        return allChannels.filter { stream -> stream.categoryId == categoryId }
    }

    private fun putEpg(
        id: Int,
        state: EpgState,
    ) {
        // Adding the pair replaces any earlier entry for that id, for example Loading replaced by
        // Loaded.
        _uiState.update { it.copy(epg = it.epg + (id to state)) }
    }
}
