/*
 * Used as the body of a Compose DisposableEffect: invoking it with the effect scope applies a
 * setting to the optional activity and returns the DisposableEffectResult that Compose runs when
 * the effect leaves composition.
 */
package app.player

import android.app.Activity
import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

// kind 0 remembers the activity's current orientation; any other kind keeps the screen on
class ActivityEffectLambda(
    private val activity: Activity?,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return when (kind) {
            0 -> {
                // A null activity yields SCREEN_ORIENTATION_UNSPECIFIED as the value handed on.
                val original = activity?.requestedOrientation
                    ?: android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                OrientationLock(activity, original)
            }
            else -> {
                val window: Window? = activity?.window
                // With a null activity or window no flag is added, but a releaser is still
                // returned because the effect must always produce a result.
                window?.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                WindowFlagReleaser(window, 0)
            }
        }
    }
}
