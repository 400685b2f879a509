package app.shorts

/**
 * State of a curtas screen. The detail emits LoadingState, LoadedState or ErrorUiState; the player
 * LoadingState, ActiveState, LockedState or ErrorState. FeedState is the same type.
 */
interface ScreenState {
    companion object {
        val Loading: ScreenState get() = LoadingState
    }
}

typealias FeedState = ScreenState

/** Nothing loaded yet. */
object LoadingState : ScreenState {
    override fun toString(): String = "Loading"
}
