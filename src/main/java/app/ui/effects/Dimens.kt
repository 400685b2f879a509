package app.ui.effects

import androidx.compose.ui.unit.dp

/**
 * The app's one set of sizes. AppDimens, AppRadius and the bare names (CornerRadius, ScreenPadding,
 * TvVerticalPadding...) point here through import aliases. The const Floats are read from Java as
 * dp values; JvmName only keeps the JVM getters of names that differ in case apart.
 */
object Dimens {
    val cardCorner = 12.dp
    val posterCorner = 10.dp
    val heroCorner = 20.dp
    val rowSpacing = 14.dp
    val PaddingMedium = 16.dp
    val edgePadding = 16.dp
    val screenPadding = 24.dp
    val tvHorizontalPadding = 48.dp
    val phoneHorizontalPadding = 16.dp
    val tvVerticalPadding = 27.dp
    val ScreenHorizontalPadding = 48.dp
    val ScreenVerticalPadding = 27.dp
    val heroHeightTv = 360.dp
    val heroHeightPhone = 240.dp
    val FocusBorderWidth = 2.dp
    val PanelPadding = 32.dp
    val PanelBottomPadding = 40.dp
    const val largePadding: Float = 48f
    const val expandedBottom: Float = 96f
    const val expandedBottomPadding: Float = 96f

    // The same sizes under the other names the callers use.
    val CardCornerRadius = cardCorner
    @get:JvmName("cornerRadius_")
    val cornerRadius = cardCorner
    val CornerRadius = cardCorner
    val card = cardCorner
    val hero = heroCorner
    val pill = 999.dp
    @get:JvmName("ScreenPadding_")
    val ScreenPadding = ScreenHorizontalPadding
    @get:JvmName("TvVerticalPadding_")
    val TvVerticalPadding = tvVerticalPadding
}
