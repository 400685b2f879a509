/*
 * Renders fixed text for buttons and section headers, chosen by kind, and never reads the scope
 * argument. Kinds 0 and 2 draw the same retry label, kind 4 reads its title from string resources,
 * and any kind other than 0 to 4 draws the empty-state message.
 */
package app.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.effects.SectionTitle
import app.ui.effects.Colors as AppColors
import app.ui.effects.FontTypography as AppFonts
import androidx.compose.ui.unit.dp
import com.doramasbr.tv.R

/**
 * Composable content for buttons and list headers; [kind] selects which one.
 */
class UiActionLambda(val kind: Int) : @Composable (Any?) -> Unit {
  @Composable
  override operator fun invoke(scope: Any?) {
    when (kind) {
      0 -> Text("Tentar de novo", color = AppColors.Primary)
      1 -> Text(
        "Epis\u00f3dios",
        color = AppColors.TextPrimary,
        style = MaterialTheme.typography.titleMedium,
      )
      2 -> Text("Tentar de novo", color = AppColors.Primary)
      // Builds its own TextStyle (display font, 30 sp size, 34 sp line height, slightly negative
      // letter spacing) with 30 dp spacing, instead of using a theme typography style.
      3 -> SectionTitle(
        "Doramas",
        style = TextStyle(
          fontSize = 30.sp,
          fontWeight = FontWeight.SemiBold,
          fontFamily = AppFonts.Display,
          letterSpacing = (-0.5).sp,
          lineHeight = 34.sp,
        ),
        spacing = 30.dp,
      )
      4 -> SectionTitle(stringResource(R.string.store_categories))
      else -> Text(
        "Nada por aqui ainda.",
        color = AppColors.TextSecondary,
        style = MaterialTheme.typography.bodyMedium,
      )
    }
  }

  companion object {
    /**
     * Each constant is one shared instance, so callers pass the same object every time instead of
     * allocating a new lambda. Only the kind number decides the output: DORAMAS_ITEM uses kind 4
     * and so shows the store categories title.
     */
    @JvmField val TEXT_BUTTON_RETRY = UiActionLambda(0)
    @JvmField val EPISODES_ITEM = UiActionLambda(1)
    @JvmField val TEXT_BUTTON_RETRY_ALT = UiActionLambda(2)
    @JvmField val GENRE_ITEM_LABEL = UiActionLambda(3)
    @JvmField val DORAMAS_ITEM = UiActionLambda(4)
    @JvmField val EMPTY_ITEM = UiActionLambda(5)
  }
}
