/*
 * Runs the doramas grid from a DoramasViewModel: a header item holds the title and the genre and
 * country chip rows, then a status row while there are no items, then one card per item. One
 * effect applies the genre argument, and a snapshotFlow over the last visible index asks for the
 * next page near the end. Chip choices and page requests all go through the view model, whose
 * state flow redraws the grid.
 */
package app.ui.episodes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.data.AuthRepositoryProvider
import app.screens.DoramasViewModel
import app.ui.effects.Colors
import app.ui.effects.Dimens
import app.ui.effects.LocalIsTv
import app.ui.home.HomeScreens
import com.doramasbr.tv.R

/** The series (doramas) storefront. */
object SeriesScreens {

    /**
     * "storefront/series": the genre and country filters, then the doramas, a page more each time the grid
     * nears its end. [genre] preselects a filter; [startIndex] is the first item shown. CENTER
     * opens a dorama through [onOpenItem] with its id; [posterUrl] turns a poster path into its
     * address. A null view model takes the screen's own.
     */
    @Composable
    fun heroSection(
        onOpenItem: (String) -> Any?,
        posterUrl: (String) -> Any?,
        startIndex: Int,
        genre: String?,
        viewModel: DoramasViewModel?,
    ) {
        val context = LocalContext.current
        // The factory is used only when the owner has no DoramasViewModel yet; it builds the
        // repository from the application context, so the view model holds no Activity context.
        val vm = viewModel ?: viewModel(factory = viewModelFactory {
            initializer { DoramasViewModel(AuthRepositoryProvider.doramasRepository(context.applicationContext)) }
        })
        val state by vm.state.collectAsState()
        val isTv = LocalIsTv.current
        // The initial index applies only when this state is first created; item 0 is the filters
        // header.
        val gridState = rememberLazyGridState(initialFirstVisibleItemIndex = startIndex)
        // A null or blank genre leaves the current filter as it is.
        LaunchedEffect(genre) {
            if (!genre.isNullOrBlank()) vm.setGenreFilter(genre)
        }
        // Paging: within six items of the end, the next page is asked for.
        LaunchedEffect(gridState, vm) {
            // snapshotFlow emits only when the last visible index changes, and the items are read
            // from vm.state.value at that moment. Grid index 0 is the header, so indices run one
            // ahead: with 40 items, a last visible index of 34 (item 33) passes 34 >= 34 and
            // loadMore is called. A page that arrives without the index moving triggers nothing
            // until the next scroll.
            snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }.collect { last ->
                val items = vm.state.value.items
                if (items.isNotEmpty() && last >= items.size - 6) vm.loadMore()
            }
        }
        Surface(Modifier.fillMaxSize(), color = Colors.Background) {
            LazyVerticalGrid(
                columns = GridCells.Adaptive(if (isTv) 150.dp else 120.dp),
                state = gridState,
                contentPadding = PaddingValues(
                    if (isTv) Dimens.tvHorizontalPadding else Dimens.phoneHorizontalPadding,
                    if (isTv) Dimens.tvVerticalPadding else 16.dp,
                ),
                horizontalArrangement = Arrangement.spacedBy(if (isTv) 18.dp else 14.dp),
                verticalArrangement = Arrangement.spacedBy(if (isTv) 18.dp else 14.dp),
            ) {
                item(key = "filters", span = { GridItemSpan(maxLineSpan) }) {
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(stringResource(R.string.tab_series), color = Colors.TextPrimary, style = MaterialTheme.typography.headlineMedium)
                        // The genre row: its first chip, labelled with the series tab title,
                        // passes null to clear the filter.
                        filterRow(stringResource(R.string.tab_series), state.genres, state.selectedGenre, vm::setGenreFilter)
                        filterRow("Todos", state.countries, state.selectedCountry, vm::setSearchQuery)
                    }
                }
                // Only with no items: loading shows a spacer, otherwise the error or the
                // empty-series text.
                if (state.items.isEmpty()) {
                    item(key = "status", span = { GridItemSpan(maxLineSpan) }) {
                        if (state.loading) HomeScreens.spacerSection()
                        else Text(state.error ?: stringResource(R.string.store_empty_series), color = Colors.TextSecondary)
                    }
                }
                // Keyed by id; a null poster path is sent to posterUrl as "", and a null result is
                // drawn with "" as the address.
                items(state.items, key = { it.id }) { card ->
                    HomeScreens.doramaCard(card, isTv, posterUrl(card.posterPath.orEmpty()) as String? ?: "") { onOpenItem(card.id) }
                }
            }
        }
    }

    /** A filter's chips: the first ([allLabel]) clears it, the others select one of [options]. */
    @Composable
    private fun filterRow(allLabel: String, options: List<String>, selected: String?, onSelect: (String?) -> Unit) {
        // A null selection highlights the first chip; options are matched to selected by string
        // equality.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            item { HomeScreens.sectionLabel(allLabel, selected == null) { onSelect(null) } }
            items(options) { option -> HomeScreens.sectionLabel(option, selected == option) { onSelect(option) } }
        }
    }
}
