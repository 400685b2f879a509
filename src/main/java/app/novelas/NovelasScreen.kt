/*
 * Renders the novelas tab from the view model's state flow: a title, a row of origin chips, a
 * search field on the short-novela tab, and then one of three grids. The grid is chosen from
 * state.tab, the local query and state.drilled. A non-blank query shows search results, an
 * undrilled short tab shows genre tiles, and any other case shows the loaded items. Side effects
 * run in LaunchedEffects keyed on genre, startIndex, the grid state and the query. All three grids
 * share one LazyGridState, so the scroll position stays in it when the grid changes.
 */
package app.novelas

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.coroutines.SuspendTaskCoroutine
import app.loading.StateCollector
import app.nav.ContextLambdas
import app.screens.ShortsActionLambda
import app.screens.WatchHistoryUpdateJob
import app.ui.effects.Colors
import app.ui.effects.Dimens
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update

/**
 * The novelas tab: the origin tabs (short novelas by genre, long novelas by category), the genre
 * tiles of the short ones, a genre's or category's novelas (more load near the end), and the
 * search of short novelas. CENTER on a short novela calls [onOpenItem] with its id (its detail),
 * on a long one [onOpenDetails] (a dorama's detail). [genre] opens that genre; a change of
 * [startIndex] (the tab chosen again) goes back to the first tab and to the top.
 */
@Composable
fun NovelasScreen(
    onOpenItem: (Any?) -> Unit,
    onOpenDetails: (Any?) -> Unit,
    posterUrl: (Any?) -> Any?,
    startIndex: Int,
    genre: String?,
    viewModel: NovelasViewModel?,
) {
    val context = LocalContext.current
    // A view model passed in is used as it is. Otherwise one is created for this owner by a
    // factory whose initializer casts the result of ContextLambdas, so any other type throws
    // ClassCastException on creation.
    val vm = viewModel ?: viewModel<NovelasViewModel>(
        factory = viewModelFactory { initializer { ContextLambdas(context, 5).invoke(null) as NovelasViewModel } },
    )
    val state by vm.state.collectAsState()
    val gridState = rememberLazyGridState()
    val tabsState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the typed query across configuration changes; an empty string means
    // no search.
    var query by rememberSaveable { mutableStateOf("") }
    // Keyed on genre, so a new genre argument searches again, while a null or blank genre does
    // nothing.
    LaunchedEffect(genre) {
        if (!genre.isNullOrBlank()) vm.search(genre)
    }
    LaunchedEffect(startIndex) { WatchHistoryUpdateJob(startIndex, vm, tabsState, 1).invoke(this) }
    LaunchedEffect(gridState) {
        // nearEnd is read again on every layout change. distinctUntilChanged followed by filter
        // lets only a new true value through, so the collector runs once each time the end is
        // approached, not on every scroll frame.
        snapshotFlow { nearEnd(gridState) }.distinctUntilChanged().filter { it }.collect(StateCollector(vm, 5))
    }
    LaunchedEffect(query) {
        // Keyed on query, so each keystroke cancels the previous run and starts a new one; a blank
        // query starts nothing.
        if (query.isNotBlank()) SuspendTaskCoroutine(vm, query, 28).invoke(this)
    }
    // Back is taken over only while state.drilled is true: it leaves the filter instead of the
    // screen.
    BackHandler(enabled = state.drilled) { vm.leaveFilter() }
    Column(Modifier.fillMaxSize().padding(horizontal = Dimens.PaddingMedium), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Novelas", color = Colors.TextPrimary, style = MaterialTheme.typography.headlineMedium)
        LazyRow(state = tabsState, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(NovelaGenres.all) { origin ->
                FilterChip(
                    selected = state.tab == origin,
                    onClick = remember(vm, origin) { ShortsActionLambda(vm, origin, scope, gridState, 3) },
                    label = { Text(origin.label) },
                )
            }
        }
        if (state.tab == AllNovelasOrigin) {
            OutlinedTextField(
                query,
                { text ->
                    query = text
                    // Only the searching flag goes to the view model here; the text itself stays
                    // in local state and drives the search effect above.
                    vm.uiState.update { it.copy(searching = text.isNotBlank()) }
                },
                Modifier.fillMaxWidth(),
                placeholder = { Text("Buscar em Novelas") },
                singleLine = true,
            )
        }
        val showTiles = state.tab == AllNovelasOrigin && !state.drilled
        when {
            // Order matters: a non-blank query on the short tab wins over the tiles, so typing
            // replaces them with search results.
            state.tab == AllNovelasOrigin && query.isNotBlank() ->
                NovelaGrid(state.searchResults, gridState, posterUrl) { item -> onOpenItem(item.id) }
            showTiles -> LazyVerticalGrid(GridCells.Adaptive(160.dp), state = gridState, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Tiles are keyed by genre, and lazy keys must be unique, so a genre that appears
                // twice in the facets would throw.
                items(state.shortGenreFacets, key = { "cat_" + it.genre }) { facet ->
                    Card(onClick = remember(vm, facet) { ShortsActionLambda(vm, facet, scope, gridState, 2) }) {
                        Text("${facet.genre} (${facet.count})", Modifier.padding(16.dp), color = Colors.TextPrimary)
                    }
                }
            }
            else -> {
                // The error and empty lines sit above the grid. The empty line waits until loading
                // is false, so it does not show during the first load.
                state.error?.let { Text(it, color = Colors.Error) }
                if (!state.loading && state.items.isEmpty()) Text("Nada por aqui ainda.", color = Colors.TextMuted)
                // The click gets the current state and both callbacks, and ShortsActionLambda
                // picks between onOpenItem and onOpenDetails.
                NovelaGrid(state.items, gridState, posterUrl) { item -> ShortsActionLambda(state, onOpenItem, item, onOpenDetails, 4)() }
            }
        }
    }
}

// The last visible item is within 6 of the end of a non-empty grid.
private fun nearEnd(gridState: LazyGridState): Boolean {
    // Example: with 40 items the threshold is 34, so a last visible index of 33 gives false and 34
    // gives true. An empty layout returns false at lastOrNull.
    val info = gridState.layoutInfo
    val last = info.visibleItemsInfo.lastOrNull()?.index ?: return false
    return info.totalItemsCount > 0 && last >= info.totalItemsCount - 6
}

@Composable
private fun NovelaGrid(items: List<NovelaListItem>, gridState: LazyGridState, posterUrl: (Any?) -> Any?, onOpen: (NovelaListItem) -> Unit) {
    LazyVerticalGrid(
        GridCells.Adaptive(140.dp),
        state = gridState,
        contentPadding = PaddingValues(bottom = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(items, key = { it.id }) { item ->
            Card(onClick = { onOpen(item) }) {
                AsyncImage(
                    item.posterPath?.let { posterUrl(it) as String? },
                    item.title,
                    Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop,
                )
                Text(item.title, Modifier.padding(8.dp, 4.dp), color = Colors.TextPrimary, maxLines = 1)
                Text(item.meta, Modifier.padding(8.dp, 0.dp, 8.dp, 8.dp), color = Colors.TextMuted, maxLines = 1)
            }
        }
    }
}
