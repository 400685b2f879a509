/*
 * Holds the repositories and state flows for one title's detail screen, while TitleDetailsLoader
 * fills itemsFlow, currentItem and loadingFlow from outside. loadingFlow carries whether
 * currentItem is in my list, and toggleMyList reads and updates that value.
 */
package app.ui.detail2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melrelin.app.core.data.StoreItem
import app.data.AuthRepositoryProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StoreViewModel(app: Application) : AndroidViewModel(app) {
    val vodRepository = AuthRepositoryProvider.vodRepository(app)
    val seriesRepository = AuthRepositoryProvider.seriesRepository(app)
    val myListRepository = AuthRepositoryProvider.myListRepository(app)
    val watchHistoryRepository = AuthRepositoryProvider.watchHistoryRepository(app)
    val resumeRepository = AuthRepositoryProvider.resumeRepository(app)

    /* ── Title Details ─────────────────────────────────────────────────────────── */

    val itemsFlow = MutableStateFlow<TitleDetailsState>(TitleDetailsState.Idle)

    val items: StateFlow<TitleDetailsState> = itemsFlow.asStateFlow()

    val loadingFlow = MutableStateFlow(false)

    val loading: StateFlow<Boolean> = loadingFlow.asStateFlow()

    /**
     * Last title built by a successful detail load; while it is null, toggleMyList returns without
     * doing anything.
     */
    var currentItem: StoreItem? = null

    /** Adds the current title to "my list" or takes it out, then publishes the new membership. */
    fun toggleMyList() {
        val item = currentItem ?: return
        viewModelScope.launch {
            myListRepository.toggle(item)
            // Membership is read back from the repository after the toggle rather than inverted
            // locally, so the flow matches what the repository actually holds.
            loadingFlow.value = myListRepository.contains(item.id, item.kind)
        }
    }
}
