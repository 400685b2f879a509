package app.ui.effects

import androidx.compose.runtime.staticCompositionLocalOf

/** The device tier that decides how rich effects may be (PerformanceTier, HomeQualityProfile). */
enum class ComposeDestination { LOW, MEDIUM, HIGH }

/** Provided by AppThemeDefaults.ProvideAppTheme. */
val LocalDeviceClass = staticCompositionLocalOf { ComposeDestination.MEDIUM }

/** True when the app runs on a TV (or a device driven by remote keys); set by the root AppContent. */
val LocalIsTv = staticCompositionLocalOf { false }

/** What the navigation animations know of the screen. */
class ScreenInfo(private val tv: Boolean) {
    fun isTv(): Boolean = tv
}
