/*
 * Keeps the favorites screen state in one StateFlow fed by two coroutines started in init, which
 * live as long as the view model scope. One copies each my-list emission into myList. The other
 * filters each watch-history emission to items with a saved position and writes them to
 * continueWatching. Each writer uses update with copy, so it changes only its own field and never
 * overwrites the other's.
 */
package app.favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.AuthRepositoryProvider

class FavoritesViewModel(app: Application) : AndroidViewModel(app) {
    private val myListRepository = AuthRepositoryProvider.myListRepository(app)
    private val resumeRepository = AuthRepositoryProvider.resumeRepository(app)
    private val watchHistoryRepository = AuthRepositoryProvider.watchHistoryRepository(app)

    /**
     * Both lists start empty, so observers see empty rows until each repository first emits.
     */
    private val mutableState = MutableStateFlow(
        FavoritesUiState(
            myList = emptyList(),
            continueWatching = emptyList(),
        ),
    )

    val uiState: StateFlow<FavoritesUiState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            myListRepository.items.collect { items ->
                mutableState.update { state -> state.copy(myList = items) }
            }
        }
        viewModelScope.launch {
            watchHistoryRepository.items.collect { items ->
                // Only items with a saved playback position can be continued.
                val resumable = items.filter { item ->
                    val resumeId = item.resumeId ?: item.id
                    resumeRepository.position(resumeId) > 0L
                }
                mutableState.update { state -> state.copy(continueWatching = resumable) }
            }
        }
    }
}
