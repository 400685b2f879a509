package app.player2

import android.content.Context
import androidx.media3.ui.PlayerView

/** Creates a player view bound to the view model's player (kind 0), or rebinds an existing view to it. */
internal class PlayerViewInitializer(private val viewModel: PlayerViewModel, private val kind: Int) : (Any?) -> Any {
    /**
     * Kind 0 expects a Context and builds a new view. Any other kind expects an existing view, and
     * a wrong argument type throws.
     */
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> PlayerView(arg as Context).apply {
            setUseController(false)
            setShowBuffering(0)
            setPlayer(viewModel.player)
        }

        else -> {
            (arg as PlayerView).setPlayer(viewModel.player)
            // Rebinding produces nothing, so Unit fills the Any return type.
            Unit
        }
    }
}
