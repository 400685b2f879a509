/*
 * Holds fixed composable lambdas for the novelas screen: retry button labels, the large Novelas
 * heading, the categories heading and the empty-list message. Because they are vals of an object,
 * each lambda is built once and the same instance is handed out on every use.
 */
package app.novelas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.effects.SectionTitle as ScreenTitle
import app.ui.effects.Colors.AccentColor
import app.ui.effects.FontTypography.SyneFamily as DisplayFontFamily
import app.ui.effects.Colors.MutedTextColor
import com.doramasbr.tv.R

internal object NovelasItemContent {
    /**
     * The RowScope receiver fits the content slot of Material3 buttons.
     */
    val RETRY_TEXT_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Tentar de novo", color = AccentColor)
    }

    val RETRY_TEXT_BUTTON_ALT: @Composable RowScope.() -> Unit = {
        Text("Tentar de novo", color = AccentColor)
    }

    /**
     * Negative letter spacing tightens the display font, and lineHeight adds a little over the 30
     * sp size.
     */
    val NOVELAS_ROW: @Composable LazyItemScope.() -> Unit = {
        ScreenTitle(
            "Novelas",
            Modifier,
            TextStyle(
                fontSize = 30.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = DisplayFontFamily,
                letterSpacing = (-0.5).sp,
                lineHeight = 34.sp,
            ),
            30.dp,
        )
    }

    /**
     * The text comes from resources and uses ScreenTitle's default style.
     */
    val CATEGORIES_HEADER: @Composable LazyItemScope.() -> Unit = {
        ScreenTitle(stringResource(R.string.store_categories))
    }

    val EMPTY_STATE: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Nada por aqui ainda.",
            color = MutedTextColor,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
