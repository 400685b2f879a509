/*
 * Fills a lazy grid with the store screen, reading the current state each time it runs. Two
 * full-width rows always come first, the header and the search field, and category filters follow
 * only when the query is blank. The body is one branch picked in priority order: error, then
 * loading, then search results, then the category overview, then an open category's cards. Cards
 * are keyed by id, and the two FocusRequesters go to the category overview cards and the open
 * category's cards respectively.
 */
package app.shorts

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.catalog.HomeHeaderRenderer
import app.nav.CategoryListItems
import app.screens.HomeSectionContent
import app.screens.PosterCardItem
import com.melrelin.app.core.data.StoreItem
import kotlinx.coroutines.CoroutineScope

class StoreGridContent(
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val queryState: MutableState<String>,
    private val uiState: MutableState<CurtasUiState>,
    private val navigation: StoreViewModel,
    private val mediaController: CoroutineScope,
    private val listState: LazyGridState,
    private val compact: Boolean,
    private val onEpisodeSelected: (StoreItem) -> Unit,
    private val actionHandler: FocusRequester,
    private val episodeActions: FocusRequester,
) : (LazyGridScope) -> Unit {

    /**
     * Every item(...) call here passes a maxLineSpan span, so only the card lists share a row with
     * other cells.
     */
    override fun invoke(scope: LazyGridScope) {
        // Header rows always take the full grid width.
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            HomeHeaderRenderer(
                refreshAction = primaryAction,
                playLastAction = secondaryAction,
            )
        }

        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            SearchListItems(
                queryState = queryState,
            )
        }

        // Filters are hidden while searching, so typing removes the category row.
        if (queryState.value.isBlank() && uiState.value.filters.isNotEmpty()) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                CategoryListItems(
                    uiState = uiState,
                    viewModel = navigation,
                    scope = mediaController,
                    gridState = listState,
                )
            }
        }

        // An error takes precedence over everything below, including a non-blank query.
        if (uiState.value.error != null) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                StoreErrorItem(
                    viewModel = navigation,
                    uiState = uiState,
                )
            }
        } else if (uiState.value.loading) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                HomeSectionContent(
                    compact = compact,
                )
            }
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                HomeSectionPlaceholder(
                    compact = compact,
                )
            }
        } else if (queryState.value.isNotBlank()) {
            // The empty message waits until searching is false; while a search runs with no
            // results, nothing appears below the fixed rows.
            if (uiState.value.searchResults.isEmpty() && !uiState.value.searching) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) {
                    SearchEmptyMessage(
                        queryState = queryState,
                    )
                }
            } else {
                val searchResults = uiState.value.searchResults
                // Compose requires unique keys in a lazy grid, so two results with the same id
                // would fail here.
                scope.items(
                    items = searchResults,
                    key = { it.id },
                ) { store ->
                    PosterCardItem(
                        item = store,
                        viewModel = navigation,
                        onClick = onEpisodeSelected,
                    )
                }
            }
        } else if (!uiState.value.categoryOpen) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                ContentSlots.CategoriesHeader.Content()
            }
            val categoryCards = uiState.value.categoryCards
            scope.items(
                items = categoryCards,
                key = { it.id },
            ) { item ->
                EpisodeRowContent(
                    item = item,
                    compact = compact,
                    focusRequester = actionHandler,
                    viewModel = navigation,
                    scope = mediaController,
                    gridState = listState,
                )
            }
        } else {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                CategoryBackHeader(
                    viewModel = navigation,
                    scope = mediaController,
                    gridState = listState,
                )
            }

            // getOrNull means an out-of-range selectedFilter skips the title; with 3 filters and
            // selectedFilter 5 the element is null.
            val state = uiState.value
            val element = state.filters.getOrNull(state.selectedFilter)
            if (element != null) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) {
                    SelectedCategoryTitle(
                        category = element,
                    )
                }
            }

            // listLoading is checked before the error, so a load in progress hides a previous
            // error.
            if (uiState.value.listLoading) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) {
                    CategoryLoadingContent(
                        compact = compact,
                    )
                }
            } else if (uiState.value.listError != null && uiState.value.cards.isEmpty()) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) {
                    CategoryErrorItem(
                        viewModel = navigation,
                        uiState = uiState,
                    )
                }
            } else if (uiState.value.cards.isEmpty()) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) {
                    ContentSlots.EmptyListMessage.Content()
                }
            } else {
                val cards = uiState.value.cards
                scope.items(
                    items = cards,
                    key = { it.id },
                ) { card ->
                    StoreItemCard(
                        item = card,
                        viewModel = navigation,
                        compact = compact,
                        focusRequester = episodeActions,
                        onClick = onEpisodeSelected,
                    )
                }

                // The spinner row is appended after the last card, so it appears only under an
                // existing non-empty list.
                if (uiState.value.loadingMore) {
                    scope.item(span = { GridItemSpan(maxLineSpan) }) {
                        ContentSlots.LoadingFooter.Content()
                    }
                }
            }
        }
    }
}
