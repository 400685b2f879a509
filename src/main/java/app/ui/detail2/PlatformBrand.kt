package app.ui.detail2

import androidx.compose.ui.graphics.Color as w_2

/**
 * textColor falls back to w_2.c unless a brand supplies its own.
 */
data class PlatformBrand(
    val background: w_2,
    val wordmark: String,
    val textColor: w_2 = w_2.White,
)
