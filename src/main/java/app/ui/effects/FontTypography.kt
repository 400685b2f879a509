/*
 * Defines the font families and the Material 3 Typography built from them. Syne covers the
 * display, headline and title styles; Manrope covers the body styles and labelLarge; Space Mono
 * covers labelMedium and a separate caption style. Syne and Manrope come from a single
 * variable-font resource per family at several weights, while Space Mono uses separate regular and
 * bold files. Object properties initialize in declaration order, so every family is built before
 * Typography reads it.
 */
package app.ui.effects

import androidx.compose.material3.Typography
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.doramasbr.tv.R

/**
 * FontVariation settings require the ExperimentalTextApi opt-in.
 */
@OptIn(ExperimentalTextApi::class)
internal object FontTypography {
    // Manrope and Syne are variable fonts: each Font pins the 'wght' axis
    // to the weight it is registered for.
    fun manropeWeight(weight: Int): Font =
        Font(
            R.font.manrope,
            FontWeight(weight),
            variationSettings = FontVariation.Settings(FontVariation.weight(weight)),
        )

    /**
     * Works the same way as manropeWeight, using the Syne resource.
     */
    fun syneWeight(weight: Int): Font =
        Font(
            R.font.syne,
            FontWeight(weight),
            variationSettings = FontVariation.Settings(FontVariation.weight(weight)),
        )

    /**
     * Only 600, 700 and 800 are registered; Compose's font matching resolves any other requested
     * weight to one of these.
     */
    val SyneFamily: FontFamily = FontFamily(
        syneWeight(600),
        syneWeight(700),
        syneWeight(800),
    )

    /**
     * Static files, so only Normal and Bold exist, with no variation axis.
     */
    val SpaceMonoFamily: FontFamily = FontFamily(
        Font(R.font.space_mono, FontWeight.Normal),
        Font(R.font.space_mono_bold, FontWeight.Bold),
    )

    /**
     * Example: 0.18em at 12sp gives 2.16sp of letter spacing.
     */
    val MonoCaptionStyle: TextStyle = TextStyle(
        fontFamily = SpaceMonoFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        letterSpacing = 0.18.em,
    )

    /**
     * Covers Medium (500) and Bold (700), which the body and label styles request below.
     */
    val ManropeFamily: FontFamily = FontFamily(
        manropeWeight(400),
        manropeWeight(500),
        manropeWeight(600),
        manropeWeight(700),
        manropeWeight(800),
    )

    // The same families under the names other callers use.
    val Display: FontFamily get() = SyneFamily
    /**
     * Renames the JVM getter, because Display and display would otherwise both compile to
     * getDisplay.
     */
    @get:JvmName("display_")
    val display: FontFamily get() = SyneFamily
    val Label: FontFamily get() = SpaceMonoFamily

    /**
     * Built once, on first access of the object.
     */
    val Typography: Typography = run {
        val manrope = ManropeFamily
        // Applied only to displayLarge and displayMedium.
        val defaultTitleLetterSpacing = (-0.5).sp
        // Any style not set here keeps the Material 3 default from the Typography constructor.
        Typography(
            displayLarge = TextStyle(
                fontFamily = SyneFamily,
                fontWeight = FontWeight.ExtraBold,
                fontSize = 46.sp,
                lineHeight = 50.sp,
                letterSpacing = defaultTitleLetterSpacing,
            ),
            displayMedium = TextStyle(
                fontFamily = SyneFamily,
                fontWeight = FontWeight.ExtraBold,
                fontSize = 34.sp,
                lineHeight = 38.sp,
                letterSpacing = defaultTitleLetterSpacing,
            ),
            headlineMedium = TextStyle(
                fontFamily = SyneFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 26.sp,
                lineHeight = 30.sp,
            ),
            titleLarge = TextStyle(
                fontFamily = SyneFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 21.sp,
                lineHeight = 26.sp,
            ),
            titleMedium = TextStyle(
                fontFamily = SyneFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 18.sp,
                lineHeight = 24.sp,
            ),
            bodyLarge = TextStyle(
                fontFamily = manrope,
                fontWeight = FontWeight.Medium,
                fontSize = 18.sp,
                lineHeight = 26.sp,
            ),
            bodyMedium = TextStyle(
                fontFamily = manrope,
                fontWeight = FontWeight.Medium,
                fontSize = 15.sp,
                lineHeight = 22.sp,
            ),
            labelLarge = TextStyle(
                fontFamily = manrope,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.3.sp,
            ),
            labelMedium = TextStyle(
                fontFamily = SpaceMonoFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                letterSpacing = 0.16.em,
            ),
        )
    }
}
