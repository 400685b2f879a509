package app.ui.detail2

import androidx.compose.ui.graphics.Color

/**
 * textColor falls back to Color.c unless a brand supplies its own.
 */
data class PlatformBrand(
    val background: Color,
    val wordmark: String,
    val textColor: Color = Color.White,
)
