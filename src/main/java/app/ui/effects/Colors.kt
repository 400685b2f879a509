/*
 * Holds the app's colours as Compose Color values built from ARGB literals: a set of base entries,
 * then aliases that copy one of them under the names other code uses. Every alias is a val set
 * once when the object is first used, so it always equals the base entry it copies. A few later
 * entries are separate literals instead of copies and do not follow any base entry.
 */
package app.ui.effects

import androidx.compose.ui.graphics.Color

/**
 * The app's one colour palette (dark theme). Other names for the same colours (AppColors,
 * Doramas2Palette, ColorScheme, TextPrimary, Accent...) point here through import aliases, so
 * several members below are the same colour under the names their callers use.
 */
object Colors {
    /**
     * The base palette; the aliases further down copy these, so changing one here changes every
     * alias declared from it.
     */
    val Background = Color(0xFF0A0A0C)
    val Surface = Color(0xFF16171C)
    val SurfaceVariant = Color(0xFF24262E)
    val SurfaceElevated = Color(0xFF1E2027)
    val Foreground = Color(0xFFF4F4F6)
    /**
     * The same value as Foreground, not a separate literal.
     */
    val TextPrimary = Foreground
    val TextSecondary = Color(0xFFB4B7C0)
    val TextMuted = Color(0xFF7D808B)
    val TextTertiary = Color(0xFF5E616B)
    val Accent = Color(0xFFFF3E7A)
    val AccentEnd = Color(0xFFB03BFF)
    /**
     * Its own literal, equal to Background's; changing Background leaves OnAccent, onAccent and
     * BadgeText as they are.
     */
    val OnAccent = Color(0xFF0A0A0C)
    val Error = Color(0xFFFF5A5F)
    val Outline = Color(0x33FFFFFF)
    val Divider = Color(0x1FFFFFFF)
    val Glow = Color(0x99FF3E7A)
    val Star = Color(0xFFFFC43D)
    val Glass = Color(0xCC16171C)

    // Lower-case and other names used by the callers (JvmName only keeps the JVM getters apart).
    @get:JvmName("background_")
    val background = Background
    @get:JvmName("surface_")
    val surface = Surface
    @get:JvmName("error_")
    val error = Error
    @get:JvmName("outline_")
    val outline = Outline
    @get:JvmName("accent_")
    val accent = Accent
    @get:JvmName("textPrimary_")
    val textPrimary = TextPrimary
    @get:JvmName("textSecondary_")
    val textSecondary = TextSecondary
    @get:JvmName("textMuted_")
    val textMuted = TextMuted
    @get:JvmName("textTertiary_")
    val textTertiary = TextTertiary
    /**
     * These names have no twin that differs only in case, so their getters cannot clash and need
     * no JvmName.
     */
    val secondaryText = TextSecondary
    val bodyText = TextSecondary
    val textColor = TextPrimary
    @get:JvmName("TextColor_")
    val TextColor = TextPrimary
    val Content = TextPrimary
    val iconColor = TextPrimary
    val IconTint = TextPrimary
    val OverlayTextColor = TextPrimary
    val TitleColor = TextPrimary
    val DescriptionColor = TextSecondary
    val EyebrowColor = Accent
    val MutedColor = TextMuted
    val MutedTextColor = TextMuted
    val Muted = TextMuted
    val Primary = Accent
    val AccentColor = Accent
    val Neon = Accent
    val Highlight = Accent
    val brand = Accent
    @get:JvmName("onAccent_")
    val onAccent = OnAccent
    val accentGradientStart = Accent
    val accentGradientEnd = AccentEnd
    val activeText = TextPrimary
    val inactiveText = TextMuted
    val buttonContent = TextPrimary
    val textButtonLabel = TextPrimary
    val backTint = TextPrimary
    val watchTint = Accent
    val progress = Accent
    /**
     * A literal of its own that matches Outline's value; it does not follow Outline if that
     * changes.
     */
    val progressTrack = Color(0x33FFFFFF)
    val playerTimeText = TextSecondary
    val cardBackground = Surface
    val cardSurface = Surface
    val posterBackground = SurfaceVariant
    val logoBackground = SurfaceVariant
    val chip = SurfaceVariant
    val chipBackground = SurfaceVariant
    @get:JvmName("surfaceElevated_")
    val surfaceElevated = SurfaceElevated
    val surfaceGlass = Glass
    val SheetColor = Glass
    val initialsText = TextPrimary
    @get:JvmName("star_")
    val star = Star
    /**
     * Like progressTrack, an independent literal equal to Outline's value.
     */
    val BgPage = Color(0x33FFFFFF)
    val BadgeBackground = Accent
    val BadgeText = OnAccent
}
