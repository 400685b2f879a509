package app.ui.home

import androidx.compose.runtime.Composable
import app.novelas.NovelasScreen
import app.novelas.NovelasViewModel

/** Novelas route: the novelas tab (see NovelasScreen); the graph calls it as HomeScreens.featuredCardGrid. */
@Composable
fun HomeScreens.Companion.featuredCardGrid(
    onOpenItem: (Any?) -> Unit,
    onOpenDetails: (Any?) -> Unit,
    posterUrl: (Any?) -> Any?,
    startIndex: Int,
    genre: String?,
    viewModel: NovelasViewModel?,
) = NovelasScreen(onOpenItem, onOpenDetails, posterUrl, startIndex, genre, viewModel)
