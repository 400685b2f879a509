/*
 * Chooses what home buttons and spotlight cards draw from an integer kind fixed at construction,
 * and renders it when the instance is invoked like a composable. The companion holds one shared
 * instance for each of kinds 0 to 4. Kind 1 draws a 2:3 card surface, and kind 2 passes the
 * spotlight to KenBurnsContent inside a KenBurnsBox.
 */
package app.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors as AppColors
import app.ui.effects.Dimens as AppDimens
import com.doramasbr.tv.R

internal class HomeActionContent(private val kind: Int) {
    companion object {
        val PRIMARY_BUTTON = HomeActionContent(0)
        val SECONDARY_BUTTON = HomeActionContent(1)
        val WATCH_BUTTON = HomeActionContent(2)
        val PROMO_BUTTON = HomeActionContent(3)
        val RETRY_BUTTON = HomeActionContent(4)
    }
    // Kinds 1 and 2 receive a HomeSpotlight; the others receive the button's row scope.
    @Composable
    operator fun invoke(scopeOrItem: Any) {
        // Any kind outside 0 to 3 falls to the else branch, which draws a retry label in the
        // accent color.
        when (kind) {
            0 -> {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(imageVector = promoIcon(), contentDescription = null,
                        modifier = Modifier.size(20.dp))
                    Text(text = stringResource(R.string.promo_cta))
                }
            }
            1 -> {
                // The cast throws ClassCastException when anything other than a HomeSpotlight is
                // passed for this kind.
                val item = scopeOrItem as HomeSpotlight
                // Full width at a 2:3 ratio, so a card 300 px wide is 450 px tall.
                Surface(modifier = Modifier.fillMaxWidth(1f).aspectRatio(2f / 3f),
                    shape = RoundedCornerShape(AppDimens.cardCorner),
                    color = AppColors.cardBackground,
                    content = { ScreenContent(item, 2) })
            }
            2 -> {
                val item = scopeOrItem as HomeSpotlight
                KenBurnsBox(Modifier.fillMaxSize()) { KenBurnsContent(item, 1)(this) }
            }
            // Uses the same icon-and-label row as kind 0, with the action_assistir text in place
            // of promo_cta.
            3 -> {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(imageVector = promoIcon(), contentDescription = null,
                        modifier = Modifier.size(20.dp))
                    Text(text = stringResource(R.string.action_assistir))
                }
            }
            else -> { Text(text = stringResource(R.string.action_retry), color = AppColors.accent) }
        }
    }
}
