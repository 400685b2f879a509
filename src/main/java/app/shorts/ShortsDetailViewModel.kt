/*
 * Loads the detail of one short through the repository and publishes it as a StateFlow the screen
 * observes. Each load call first sets Loading, then ends in LoadedState or ErrorUiState.
 */
package app.shorts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.AuthRepositoryProvider
import com.melrelin.app.core.data.CurtasRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Detalhe de um curta. */
public class ShortsDetailViewModel(app: Application) : AndroidViewModel(app) {

    val repository: CurtasRepository = AuthRepositoryProvider.curtasRepository(app)

    private val _state = MutableStateFlow<ScreenState>(ScreenState.Loading)
    val state: StateFlow<ScreenState> = _state.asStateFlow()

    fun load(shortId: String) {
        _state.value = ScreenState.Loading
        viewModelScope.launch {
            // runCatching turns any thrown exception into ErrorUiState, with an empty message when
            // the exception has none.
            val next: ScreenState = runCatching { repository.detail(shortId) }
                .fold(
                    onSuccess = { LoadedState(it) },
                    onFailure = { ErrorUiState(it.message.orEmpty()) },
                )
            _state.value = next
        }
    }
}
