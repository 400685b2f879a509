package app.nav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import app.novelas.NovelasPlayerViewModel
import app.player2.PlayerViewModel
import app.screens.DetailViewModel
import app.shorts.ShortsViewModel

/**
 * The lifecycle observers of the player screens: ON_STOP pauses the screen's player, ON_START
 * plays it again. kind names the view model: 2 novelas player, 3 player, 4 detail, else shorts.
 */
class PlayerLifecycleObserver(private val viewModel: Any, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val player: Player = when (kind) {
            2 -> (viewModel as NovelasPlayerViewModel).player
            3 -> (viewModel as PlayerViewModel).player
            4 -> (viewModel as DetailViewModel).player
            else -> (viewModel as ShortsViewModel).player
        }
        when (event) {
            Lifecycle.Event.ON_STOP -> player.pause()
            Lifecycle.Event.ON_START -> player.play()
            else -> Unit
        }
    }
}
