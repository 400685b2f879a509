/*
 * Works as a one-argument function that builds or updates a player view, chosen by kind. Kind 0
 * takes a Context and returns a new PlayerView bound to the player, with no controller, no
 * buffering indicator and its subtitle view hidden. Any other kind takes an existing PlayerView,
 * rebinds the player and resize mode, and returns Unit.
 */
package app.shorts

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

internal class PlayerViewFactory(
    private val kind: Int,
    private val player: ExoPlayer,
    private val resizeMode: Int,
) : (Any) -> Any {
    override fun invoke(o: Any): Any {
        when (kind) {
            0 -> {
                val context = o as Context
                val playerView = PlayerView(context)
                playerView.setUseController(false)
                playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                playerView.setResizeMode(resizeMode)
                playerView.setPlayer(player)
                playerView.subtitleView?.visibility = View.GONE
                return playerView
            }

            else -> {
                val playerView = o as PlayerView
                playerView.setPlayer(player)
                playerView.setResizeMode(resizeMode)
                return Unit
            }
        }
    }
}
