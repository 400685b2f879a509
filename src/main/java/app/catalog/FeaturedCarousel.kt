package app.catalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.home.ShortsRow
import com.melrelin.app.core.data.ShortDetail

/** The home's "Curtas em alta" as curta details (id, title, poster), for the rows that open a curta. */
internal val HomeUiState.shortItems: List<ShortDetail>
    get() = curtasEmAlta.map { ShortDetail(it.id, it.title, it.posterUrl) }

/** The featured curtas of [state] in a row, wider when [expanded]; a click goes to [onSelect], a long press to [onAction]. */
@Composable
internal fun FeaturedCarousel(expanded: Boolean, onAction: (ShortDetail) -> Unit, onSelect: (ShortDetail) -> Unit, state: State<HomeUiState>) {
    ShortsRow(state.value.shortItems, expanded, onAction, onSelect)
}
