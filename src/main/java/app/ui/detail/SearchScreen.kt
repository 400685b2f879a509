/*
 * Runs the curtas grid from a ShortsListViewModel's state: with no folder open it lists the
 * trending chip and the category cards, and with one open it lists that filter's cards with
 * loading, error and empty rows. Three effects feed the view model: one selects the filter
 * matching genre once the filters are known, one resets loading and scrolls to the top when
 * curtasCount changes, and one asks for the next page while the grid is near its end. BACK closes
 * an open folder; with none open it is left to outer handlers.
 */
package app.ui.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.shorts.ContentSlots
import app.shorts.Genre
import app.shorts.ShortsListViewModel
import app.shorts.TrendingCategory
import app.ui.effects.Colors
import app.ui.effects.Dimens
import app.catalog.HomeHeaderRenderer
import coil.compose.AsyncImage
import com.doramasbr.tv.R

/**
 * The curtas tab: "Em alta" and the genre cards with their counts; a genre lists its curtas 30 at
 * a time, loading the next page near the end. [genre] opens that genre at once; a curta opens
 * through [onOpen] with its id.
 */
@Composable
fun SearchScreen(
    onOpen: (String) -> Any?,
    onBack: () -> Any?,
    onHome: () -> Any?,
    curtasCount: Int,
    genre: String?,
    viewModel: ShortsListViewModel? = null,
) {
    // A supplied view model wins; otherwise the owner-scoped one is reused across recompositions.
    val vm = viewModel ?: viewModel<ShortsListViewModel>()
    val state by vm.state.collectAsState()
    val gridState = rememberLazyGridState()
    // Keyed on state.filters as well, so a genre given before the filters arrive is still selected
    // once they do. Non-Genre filters cast to null and never match; with no match indexOfFirst
    // gives -1 and nothing is selected. Example: filters [trending, Genre "Drama", Genre "Ação"]
    // with genre "Ação" gives index 2, so selectIndex(2).
    LaunchedEffect(genre, state.filters) {
        val index = state.filters.indexOfFirst { (it as? Genre)?.genre == genre }
        if (!genre.isNullOrBlank() && index >= 0) vm.selectIndex(index)
    }
    // Enabled only while a folder is open, so at the category level BACK goes to whatever handler
    // sits outside this screen.
    BackHandler(state.viewingFolder) { vm.closeFolder() }
    // [curtasCount] grows each time the curtas tab is chosen again: the list goes back to its top.
    LaunchedEffect(curtasCount) { if (curtasCount > 0) { vm.clearLoading(); gridState.scrollToItem(0) } }
    // derivedStateOf turns the scroll position into one Boolean, so readers recompose only when it
    // flips, not on every scrolled frame. The count includes the header, chip and status rows.
    // Example: 40 items in all with item 36 the last visible gives 36 >= 36, true; with nothing
    // laid out last is 0, so a total of 4 or fewer also reads as near the end.
    val nearEnd by remember {
        derivedStateOf {
            val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            last >= gridState.layoutInfo.totalItemsCount - 4
        }
    }
    // Also keyed on the card count: when a page lands while the end is still visible the effect
    // runs again and asks for another page; once the size stops changing it asks no more until
    // nearEnd changes.
    LaunchedEffect(nearEnd, state.cards.size) { if (nearEnd) vm.loadNextPage() }
    LazyVerticalGrid(
        GridCells.Adaptive(150.dp),
        Modifier.fillMaxSize(),
        gridState,
        PaddingValues(Dimens.PaddingMedium),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // maxLineSpan is the current column count, so items given this span take a whole row
        // whatever width GridCells.Adaptive picks.
        val full: (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope.() -> GridItemSpan) = { GridItemSpan(maxLineSpan) }
        // The header: "Curtas" with search ([onBack]) and settings ([onHome]).
        item(span = full) { HomeHeaderRenderer(1, onBack, onHome).render() }
        when {
            // Checked in order: an error replaces the whole list, then the loading spinner, and
            // only then the category or folder view.
            state.error != null -> item(span = full) { Text(state.error.orEmpty(), color = Colors.Error) }
            state.loading -> item(span = full) { CircularProgressIndicator(color = Colors.Accent) }
            !state.viewingFolder -> {
                item(span = full) {
                    // The chip always selects filter index 0.
                    AssistChip(onClick = { vm.selectIndex(0) }, label = { Text(TrendingCategory.INSTANCE.label()) })
                }
                item(span = full) { ContentSlots.CategoriesHeader.Content() }
                // Lazy keys must be unique, so a categoryId may occur only once in categoryCards.
                items(state.categoryCards, key = { it.categoryId }) { card ->
                    Card(onClick = { vm.selectCard(card.categoryId) }) {
                        Column(Modifier.padding(12.dp)) {
                            Text(card.title, color = Colors.TextPrimary, style = MaterialTheme.typography.titleMedium)
                            // The count is formatted into the curtas_episode_count string
                            // resource.
                            Text(stringResource(R.string.curtas_episode_count, card.streamCount), color = Colors.TextMuted)
                        }
                    }
                }
            }
            else -> {
                item(span = full) {
                    OutlinedButton(onClick = { vm.closeFolder() }) { ContentSlots.BackLabel.Content() }
                }
                item(span = full) {
                    // getOrNull keeps an out-of-range selectedIndex from throwing; it just leaves
                    // the title empty.
                    Text(
                        state.filters.getOrNull(state.selectedIndex)?.label().orEmpty(),
                        color = Colors.TextPrimary,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
                // While listLoading is set only the footer shows; an error shows only while there
                // are no cards, so a failure with cards present keeps the cards on screen.
                if (state.listLoading) {
                    item(span = full) { ContentSlots.LoadingFooter.Content() }
                } else if (state.listError != null && state.cards.isEmpty()) {
                    item(span = full) { Text(state.listError.orEmpty(), color = Colors.Error) }
                } else if (state.cards.isEmpty()) {
                    item(span = full) { ContentSlots.EmptyListMessage.Content() }
                } else {
                    // Keyed by card id, which must therefore be unique in the list.
                    items(state.cards, key = { it.id }) { card ->
                        Card(onClick = { onOpen(card.id) }) {
                            // The poster path goes through the repository's imageUrl and is
                            // cropped into a 2:3 frame with rounded corners.
                            AsyncImage(
                                vm.curtasRepository.imageUrl(card.poster),
                                card.title,
                                Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)),
                                contentScale = ContentScale.Crop,
                            )
                            Text(card.title, Modifier.padding(8.dp), color = Colors.TextPrimary)
                        }
                    }
                    // The footer follows the cards while the next page loads.
                    if (state.loadingMore) item(span = full) { ContentSlots.LoadingFooter.Content() }
                }
            }
        }
    }
}
