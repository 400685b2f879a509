package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.novelas.BackButtonContent
import app.screens.DetailLazyListBuilder
import app.ui.effects.Dimens
import com.melrelin.app.core.data.DoramaDetail

/**
 * A dorama's detail: header with the genre chip ([onSelect] with the genre), the Watch button
 * ([onWatch]), the plot, then the seasons' episodes; CENTER on an episode calls [onAction] with the detail.
 */
@Composable
fun LabeledButton(
    detail: DoramaDetail,
    poster: String?,
    onWatch: () -> Unit,
    onAction: (DoramaDetail) -> Unit,
    onSelect: (String) -> Unit,
) {
    LazyColumn(
        // Starts below the overlaid back button, so D-pad focus search can move between them.
        Modifier.fillMaxSize().padding(top = 56.dp),
        contentPadding = PaddingValues(start = Dimens.PaddingMedium, end = Dimens.PaddingMedium, bottom = 56.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        DetailLazyListBuilder(detail, poster.orEmpty(), { onSelect(it as String) }, onWatch, { onAction(detail) }).invoke(this)
    }
}

/** The back button drawn over a dorama's detail. */
@Composable
fun LanguageBadge(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) { BackButtonContent() }
}
