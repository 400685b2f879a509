package app.guide

import com.melrelin.app.core.data.LiveStream

/** The guide screen: its channel list status, each channel's EPG by stream id, the categories. */
data class GuideUiState(
    val channels: ChannelList,
    val epg: Map<Int, EpgState>,
    val allChannels: List<LiveStream>,
    val categories: List<GuideCategory>,
    val selectedCategoryId: String?,
)

/** Status of the guide's channel list: [LoadingState], [LoadedState] or [ErrorState]. */
sealed interface ChannelList

data object LoadingState : ChannelList

/** One live category as the guide lists it. */
data class GuideCategory(val id: String, val name: String)

/** One-off events of the guide screen. */
sealed interface GuideEvent {
    data object RateLimited : GuideEvent
}

/** A channel's short EPG: still loading, nothing to show, or its programmes. */
sealed interface EpgState {
    data object Loading : EpgState
    data object Empty : EpgState
    data class Loaded(val programmes: List<com.melrelin.app.core.data.EpgProgramme>) : EpgState
}
