/*
 * Holds the player screen's data sources and exposes user settings and one-shot events as flows.
 * The repositories and APIs are built once from the provider when the view model is created, and
 * other classes reach them through these public properties. Each setting flow starts with a
 * default value until the repository emits. A load task is started as soon as the object is
 * constructed.
 */
package app.player3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.AuthRepositoryProvider
import app.loading.LoadTask
import com.melrelin.app.core.data.ResumeRepository
import com.melrelin.app.core.data.SessionRepository
import com.melrelin.app.core.data.SettingsRepository
import com.melrelin.app.core.data.VideoQuality
import com.melrelin.app.core.data.WatchApi
import com.melrelin.app.core.data.WatchHistoryRepository
import com.melrelin.app.core.data.WatchSessionRepository
import com.melrelin.app.core.data.XtreamApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted

class PlayerViewModel(app: Application) : AndroidViewModel(app) {
    val settingsRepository: SettingsRepository = AuthRepositoryProvider.provideSettingsRepository(app)
    val sessionRepository: SessionRepository = AuthRepositoryProvider.provideSessionRepository(app)
    val xtreamApi: XtreamApi = AuthRepositoryProvider.provideXtreamApi()
    val watchApi: WatchApi = AuthRepositoryProvider.provideWatchApi()
    val watchSessionRepository: WatchSessionRepository = AuthRepositoryProvider.provideWatchSessionRepository(app)
    val resumeRepository: ResumeRepository = AuthRepositoryProvider.provideResumeRepository(app)
    val watchHistoryRepository: WatchHistoryRepository = AuthRepositoryProvider.provideWatchHistoryRepository(app)

    /**
     * SharingStarted.Eagerly starts collecting at once, so value is already readable in
     * composition. Until the repository emits, value holds the default given here: false for
     * reduceMotion and subtitles, true for autoplay, and AUTO for quality.
     */
    val reduceMotion: StateFlow<Boolean> =
        settingsRepository.reduceMotion.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val autoplay: StateFlow<Boolean> =
        settingsRepository.autoplay.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val subtitles: StateFlow<Boolean> =
        settingsRepository.subtitles.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val quality: StateFlow<VideoQuality> =
        settingsRepository.quality.stateIn(viewModelScope, SharingStarted.Eagerly, VideoQuality.AUTO)

    val pendingUpdate = MutableStateFlow<PendingUpdate?>(null)
    /**
     * The read-only view for observers, while writes go through pendingUpdate.
     */
    val pendingUpdates = pendingUpdate.asStateFlow()

    /**
     * With no replay, a collector that subscribes late never sees earlier signals. The extra
     * capacity of 1 lets tryEmit succeed without suspending while one signal waits to be
     * collected.
     */
    val eventChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<Unit> = eventChannel

    /**
     * This block comes after every property declaration, so all of them are initialised before the
     * task can start running. The task runs on viewModelScope and is cancelled when the view model
     * is cleared.
     */
    init {
        viewModelScope.launch(block = LoadTask(this, null))
    }

    // Maps the raw account status to the label of its plan.
    fun formatCategory(category: String?): String? {
        // The input is trimmed and lowercased first, so " VIP " becomes "vip" and maps to "VIP".
        // Null input and unknown values give null.
        return when (category?.trim()?.lowercase()) {
            "fan" -> "Fã"
            "vip" -> "VIP"
            "maratona" -> "Maratona"
            else -> null
        }
    }
}
