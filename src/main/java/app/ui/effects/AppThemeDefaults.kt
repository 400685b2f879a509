/*
 * Provides the app's theme locals to a content block. ProvideAppTheme picks a device tier from
 * total RAM, which forceLowDevice can override. It drops the tier to LOW whenever the system
 * animator scale is 0, and keeps watching that setting through an AnimatorScaleObserver that stays
 * registered while the call is in the composition. In compact mode it also shrinks the density on
 * narrow screens. It then provides compact mode, reduced motion, the tier and the density to
 * content.
 */
package app.ui.effects

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

object AppThemeDefaults {
    /**
     * Defaults to false when no ProvideAppTheme sits above the reader; the same holds for
     * LocalReducedMotion.
     */
    val LocalCompactMode = staticCompositionLocalOf { false }

    val LocalReducedMotion = staticCompositionLocalOf { false }

    val ColorScheme = darkColorScheme(
        primary = Colors.Accent,
        onPrimary = Colors.Foreground,
        background = Colors.Background,
        onBackground = Colors.Foreground,
        surface = Colors.Surface,
        onSurface = Colors.Foreground,
        surfaceVariant = Colors.SurfaceVariant,
        error = Colors.Error,
    )

    @Composable
    fun ProvideAppTheme(
        compactMode: Boolean,
        reducedMotion: Boolean,
        forceLowDevice: Boolean,
        content: @Composable () -> Unit,
    ) {
        // Device tier from RAM: low-RAM devices and those with 1..1535 MiB are LOW;
        // in compact mode anything under 3072 MiB stays MEDIUM. Computed during
        // composition so the first frame already uses the right tier.
        val context = LocalContext.current
        // Keyed on compactMode only, so the RAM query runs again just when compactMode changes,
        // not on every recomposition.
        val deviceClass = remember(compactMode) {
            // The safe cast turns a missing service into null, which falls back to MEDIUM.
            val activityManager: ActivityManager? = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (activityManager == null) {
                ComposeDestination.MEDIUM
            } else {
                val isLowRamDevice = activityManager.isLowRamDevice
                val memInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memInfo)
                val totalMem = memInfo.totalMem
                // Example: 2147483648 bytes / 1048576 = 2048 MiB, which is not LOW; compact mode
                // then gives MEDIUM because it is below 3072, and non-compact gives HIGH.
                val totalMemMb = totalMem / 1048576L
                // The range starts at 1, so a reported total of 0 is not treated as LOW.
                if (isLowRamDevice || totalMemMb in 1L..1535L) ComposeDestination.LOW
                else {
                    if (compactMode) {
                        if (totalMemMb >= 3072L) ComposeDestination.HIGH else ComposeDestination.MEDIUM
                    } else {
                        ComposeDestination.HIGH
                    }
                }
            }
        }
        val requestedClass = if (forceLowDevice) ComposeDestination.LOW else deviceClass

        // Live system "animation off" (animator scale 0). Collapsed into the
        // device class in the provider below.
        val context1 = LocalContext.current
        // Unkeyed, so the setting is read once, and the observer keeps it current after that.
        val systemAnimOff = remember {
            val initial = Settings.Global.getFloat(
                context1.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f,
            ) == 0f
            mutableStateOf(initial)
        }
        // Keyed on the context, so a new context re-registers the observer; onDispose unregisters
        // it so it does not outlive the composable.
        DisposableEffect(context1) {
            // The main-looper handler makes onChange write the Compose state on the main thread.
            val observer = AnimatorScaleObserver(
                context1,
                systemAnimOff,
                Handler(Looper.getMainLooper()),
            )
            context1.contentResolver.registerContentObserver(
                Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE),
                false,
                observer,
            )
            onDispose { context1.contentResolver.unregisterContentObserver(observer) }
        }
        // Reading systemAnimOff.value here recomposes the provider whenever the observer flips it.
        // The reducedMotion parameter does not affect the tier.
        val effectiveClass = if (systemAnimOff.value)
            ComposeDestination.LOW else requestedClass

        // In compact mode, screens narrower than 1100dp get a proportionally
        // smaller density (down to half).
        var effectiveScale = LocalDensity.current
        val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
        if (compactMode && screenWidthDp > 0f) {
            // Example: 960dp gives 960/1100 ≈ 0.873, 400dp gives 0.364, which is coerced up to
            // 0.5, and 1100dp or more gives 1.
            val cap = (screenWidthDp / 1100f).coerceIn(0.5f, 1f)
            // Leaves the inherited Density object untouched when the cap is effectively 1.
            if (cap < 0.999f) effectiveScale = Density(effectiveScale.density * cap, effectiveScale.fontScale)
        }

        CompositionLocalProvider(
            LocalCompactMode provides compactMode,
            LocalReducedMotion provides reducedMotion,
            LocalDeviceClass provides effectiveClass,
            LocalDensity provides effectiveScale,
        ) {
            content()
        }
    }
}
