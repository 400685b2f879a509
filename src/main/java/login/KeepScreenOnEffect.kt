/*
 * Finds the Activity behind a Context, sets or clears its keep-screen-on flag, and returns a
 * WindowFlagReleaser holding that window as the effect result.
 */
package login

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.player.WindowFlagReleaser

/** Adds FLAG_KEEP_SCREEN_ON to the hosting activity's window while [keepOn] is true, otherwise clears it. */
class KeepScreenOnEffect(private val target: Context, private val keepOn: Boolean) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Follows baseContext through ContextWrapper layers until an Activity appears; if none is
        // found, window is null and no flag changes.
        val activity = generateSequence(target) { if (it is ContextWrapper) it.baseContext else null }
            .filterIsInstance<Activity>()
            .firstOrNull()
        val window = activity?.window
        if (keepOn) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        return WindowFlagReleaser(window, 1)
    }
}
