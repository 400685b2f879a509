package app.ui.effects

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import androidx.compose.runtime.MutableState

// Tracks system "Animation Scale" developer-setting changes (0 = all system
// animations disabled) at runtime, not just at first composition.
internal class AnimatorScaleObserver(
    private val context: Context,
    private val reducedMotion: MutableState<Boolean>,
    handler: Handler?,
) : ContentObserver(handler) {
    /**
     * A missing setting reads as 1, so only an explicit 0 turns reduced motion on, and any other
     * value turns it off again.
     */
    override fun onChange(selfChange: Boolean) {
        reducedMotion.value = Settings.Global.getFloat(
            context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f,
        ) == 0f
    }
}
