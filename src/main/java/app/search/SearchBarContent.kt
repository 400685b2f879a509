/*
 * Lays out the search screen in one of two arrangements and wires each to SearchViewModel. In the
 * keyboard layout each key press edits the query through append and backspace, while the field
 * layout hands its whole text to setQuery. Both paths end in the view model's state. The query and
 * result lists drawn here come from uiState, and result clicks go straight to the three open
 * callbacks the caller supplies.
 */
package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.IconActionButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.ui.effects.Dimens
import com.doramasbr.tv.R

/**
 * fieldLayout picks the layout: false puts the on-screen keyboard beside the results, true shows a
 * back button and query field above them. Both read uiState.value here, so every state change
 * recomposes the whole bar.
 */
@Composable
internal fun SearchBarContent(
    fieldLayout: Boolean,
    searchViewModel: SearchViewModel,
    onBack: () -> Unit,
    isTv: Boolean,
    posterUrl: (String) -> String,
    onOpenDorama: (Any) -> Unit,
    onOpenNovela: (Any) -> Unit,
    onOpenShort: (Any) -> Unit,
    uiState: State<SearchUiState>
) {
    // The keyboard layout adds no padding beyond the system bars, unlike the field layout, which
    // adds Dimens.screenPadding.
    if (!fieldLayout) {
        // On-screen keyboard beside the results
        Row(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            // Key presses go through append and backspace; onBack reaches both layouts.
            SearchKeyboard(
                uiState.value.query,
                searchViewModel::append,
                searchViewModel::backspace,
                onBack
            )
            // weight(1f) gives the results all the width the keyboard leaves. It needs RowScope,
            // so it works only inside this Row.
            SearchResults(
                uiState.value,
                isTv,
                posterUrl,
                onOpenDorama,
                onOpenNovela,
                onOpenShort,
                Modifier.weight(1f)
            )
        }
    } else {
        Column(modifier = Modifier.fillMaxSize().systemBarsPadding().padding(Dimens.screenPadding)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconActionButton(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    stringResource(R.string.action_back),
                    onBack,
                    size = 44
                )
                // Typing here replaces the whole query through setQuery, which restarts the
                // debounced search, instead of editing the query one key at a time.
                SearchInput(uiState.value.query, searchViewModel::setQuery, Modifier.weight(1f))
            }
            Spacer(Modifier.height(16.dp))
            // Below the 16 dp spacer, the results take the rest of the column.
            SearchResults(
                uiState.value,
                isTv,
                posterUrl,
                onOpenDorama,
                onOpenNovela,
                onOpenShort,
                Modifier.fillMaxSize()
            )
        }
    }
}
