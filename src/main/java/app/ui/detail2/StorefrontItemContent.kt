/*
 * Supplies two fixed composable lambdas for storefront slots. One is a retry label in the accent
 * color that needs a RowScope receiver. The other is a secondary-colored empty-store message that
 * needs a LazyItemScope receiver.
 */
package app.ui.detail2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.doramasbr.tv.R
import app.ui.effects.Colors

object StorefrontItemContent {
    val retryButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_retry), color = Colors.Accent) }
    val railEmptyItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.rail_empty_store),
            color = Colors.TextSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
