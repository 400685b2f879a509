package app.player2

import com.melrelin.app.core.data.LiveStream

/** Holds the currently-playing channel and the player's live status. */
data class Active(
    val channel: LiveStream?,
    val nowTitle: String?,
    val buffering: Boolean,
    val isPlaying: Boolean,
    val title: String?,
    val subtitle: String?,
    val qualityLabel: String?,
) : PlayerState
