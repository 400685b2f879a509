/*
 * Draws one titled storefront rail for a single store kind. kindSection picks the heading from the
 * kind and lays the items out in a horizontal lazy row, with each card drawn by
 * HomeScreens.storeItemCard and wired to the same onSelect.
 */
package app.ui.storefront

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors
import app.ui.effects.Dimens
import app.ui.home.HomeScreens
import com.doramasbr.tv.R
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/** Composables of the storefront that its lambdas call. */
object Toggle {

    /** A rail of store cards titled by [kind] (movies or series); a click goes to [onSelect]. */
    @JvmStatic
    @Composable
    fun kindSection(items: List<StoreItem>, kind: StoreKind, isTv: Boolean, onSelect: (StoreItem) -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Only MOVIE gets the movies heading; every other kind falls back to the series
            // heading.
            Text(stringResource(if (kind == StoreKind.MOVIE) R.string.tab_movies else R.string.tab_series), color = Colors.TextPrimary, style = MaterialTheme.typography.titleLarge)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing), contentPadding = PaddingValues(vertical = 8.dp)) {
                // The key joins kind and id, for example MOVIE_42 and SERIES_42, so equal ids of
                // different kinds stay distinct. The same kind and id pair must not appear twice.
                items(items, key = { it.kind.name + "_" + it.id }) { item ->
                    HomeScreens.storeItemCard(item, isTv, onSelect = onSelect)
                }
            }
        }
    }
}
