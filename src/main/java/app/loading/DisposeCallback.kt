package app.loading

import android.content.ContentResolver
import android.database.ContentObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player

/**
 * The dispose step of the effects in NavActions; kind says what [target] and [listener] are:
 * 5 unregisters a content observer from a content resolver, 6 removes a listener from a player.
 */
class DisposeCallback(private val kind: Int, private val target: Any, private val listener: Any) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            5 -> (target as ContentResolver).unregisterContentObserver(listener as ContentObserver)
            else -> (target as Player).removeListener(listener as Player.Listener)
        }
    }
}
