package app.ui.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import app.ui.effects.Colors as AppColors
import app.ui.effects.Dimens
import app.ui.effects.LocalIsTv
import app.ui.focusScale
import feed.FeedFilter
import feed.FeedItem
import feed.FeedUiState
import feed.FeedViewModel
import feed.feedContent

/**
 * The first commit's feed tab (short/long titles with search), kept here out of the build: its
 * feed.* view model and state were never part of the app; the novelas route uses NovelasScreen.
 */

fun HomeScreens.Companion.feedItems(
    scope: LazyGridScope,
    state: FeedUiState,
    isTv: Boolean,
    posterUrl: (FeedItem) -> String,
    focusRequester: FocusRequester,
    onOpenShort: (FeedItem) -> Unit,
    onOpenLonga: (FeedItem) -> Unit,
) {
    val errorMessage = state.errorMessage
    val items = state.items
    // The error row shows only when there is nothing to display, so items already loaded
    // stay visible when a later refresh fails.
    if (errorMessage != null && items.isEmpty()) {
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            Text(
                text = errorMessage,
                color = AppColors.textMuted,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        return
    }
    // The spinner likewise appears only for an empty list. A reload with items keeps
    // showing them.
    if (state.isLoading && items.isEmpty()) {
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppColors.accent)
            }
        }
        return
    }
    // Empty, with no error and no loading, still emits one full-width item so the grid is
    // never empty.
    if (items.isEmpty()) {
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(modifier = Modifier.fillMaxWidth())
        }
        return
    }
    // Item ids serve as grid keys and must be unique within the list, because LazyGrid
    // rejects duplicate keys.
    scope.items(items.size, key = { index -> items[index].id }) { index ->
        val feedItem = items[index]
        // On TV, only the first card takes the focus requester, so initial focus lands at
        // the top of the grid.
        titleSubtitleCard(
            item = feedItem,
            posterUrl = posterUrl(feedItem),
            modifier = if (isTv && index == 0) Modifier.focusRequester(focusRequester) else Modifier,
            onClick = {
                if (state.filter == FeedFilter.Search) onOpenLonga(feedItem) else onOpenShort(feedItem)
            },
        )
    }
}


@Composable
fun HomeScreens.Companion.titleSubtitleCard(
    item: FeedItem,
    posterUrl: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(Dimens.cardCorner)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Surface(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).focusScale(),
            shape = shape,
            color = AppColors.cardSurface,
        ) {
            posterCard(item.title, posterUrl, Modifier.fillMaxSize(), ContentScale.Crop, false)
        }
        val title = item.title
        Text(
            text = if (title.isBlank()) "Sem t\u00edtulo" else title,
            color = AppColors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = item.subtitle,
            color = AppColors.textMuted,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}


@Composable
fun HomeScreens.Companion.profileScreen(
    onOpenShort: (FeedItem) -> Unit,
    onOpenLonga: (FeedItem) -> Unit,
    posterUrl: (FeedItem) -> String,
    selectedTab: Int,
    name: String?,
    viewModel: FeedViewModel = LocalContext.current.let { context ->
        viewModel(factory = viewModelFactory { initializer { FeedViewModel(context) } })
    },
) {
    val state by viewModel.state.collectAsState()
    val isTv = LocalIsTv.current
    val gridState = rememberLazyGridState()
    val scope = rememberCoroutineScope()
    val horizontalPadding = if (isTv) Dimens.tvHorizontalPadding else Dimens.phoneHorizontalPadding
    val gridSpacing = if (isTv) 18.dp else 14.dp
    val query = remember { mutableStateOf("") }
    // Each query change restarts the effect, cancelling a search still running for the
    // previous text.
    LaunchedEffect(query.value) {
        viewModel.search(query.value)
    }
    LaunchedEffect(gridState) {
        viewModel.observeScroll(gridState)
    }
    val focusRequester = remember { FocusRequester() }
    if (isTv) {
        // On TV, focus is requested whenever the item count changes and items exist, so
        // focus lands on the first card after each load.
        LaunchedEffect(state.items.size) {
            if (state.items.isNotEmpty()) {
                focusRequester.requestFocus()
            }
        }
    }
    // Back first leaves an open search before leaving the screen.
    val backEnabled = state.filter == FeedFilter.Search && state.searchActive
    // Besides closing the search, it returns the grid to the top for the restored list.
    BackHandler(enabled = backEnabled) {
        viewModel.closeSearch()
        scope.launch { gridState.scrollToItem(0) }
    }
    // The tab is switched before scrolling to the top, so the reset applies to the new
    // tab's list.
    LaunchedEffect(selectedTab) {
        viewModel.selectTab(selectedTab)
        gridState.scrollToItem(0)
    }
    LaunchedEffect(name) {
        viewModel.open(name)
    }
    Surface(modifier = Modifier.fillMaxSize(), color = AppColors.background) {
        feedContent(
            isTv,
            horizontalPadding,
            gridSpacing,
            gridState,
            state,
            viewModel,
            scope,
            posterUrl,
            onOpenShort,
            onOpenLonga,
            focusRequester,
            query,
        )
    }
}
