package app.player2

/** What the player screen shows: nothing yet, the playing stream ([Active]) or an [Error]. */
sealed interface PlayerState {
    data object Idle : PlayerState
}
