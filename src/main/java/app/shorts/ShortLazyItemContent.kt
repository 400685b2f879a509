package app.shorts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ui.detail.ActionLabelButton

@Composable
internal fun ShortLazyItemContent(
    loader: ShortsListViewModel,
    state: State<CurtasUiState>,
) {
    // Callers must only show this when pageErrorMessage is set; a null here throws.
    val label = state.value.listError!!
    // listError is set only when a chip's first page fails, so retry loads that first page again.
    val onClick = remember(loader, state) { { loader.onGenresLoaded(true) } }
    ActionLabelButton(label = label, onClick = onClick)
}

@Composable
internal fun ShortLazyItemContentWithLoader(
    loader: ShortsListViewModel,
    state: State<CurtasUiState>,
) {
    // Callers must only show this when errorMessage is set; a null here throws.
    val label = state.value.error!!
    val onLoad = remember(loader) { loader::load }
    ActionLabelButton(label = label, onClick = onLoad)
}
