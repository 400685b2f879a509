package rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.favorites.LiveChannelContent
import app.guide.ChannelsViewModel
import app.ui.effects.Colors
import app.ui.effects.LocalIsTv

/** Composables of the rows and screens that the app's lambdas call. */
object DoramaItemRow {

    /**
     * The live TV guide: the live categories as chips, then the channels of the chosen one with
     * their programme now and next. [onChannel] gets the stream id of the channel to play.
     */
    @JvmStatic
    @Composable
    fun ChannelsContent(
        onChannel: (Any?) -> Any?,
        onHome: () -> Unit,
        onCurtas: () -> Unit,
        onSeries: () -> Unit,
        onFavorites: () -> Unit,
        onSearch: () -> Unit,
        onSettings: () -> Unit,
        viewModel: ChannelsViewModel,
    ) {
        val large = LocalIsTv.current
        val uiState = remember { mutableStateOf(viewModel.state.value) }
        LaunchedEffect(viewModel) { viewModel.state.collect { uiState.value = it } }
        val focusedIndex = remember { mutableIntStateOf(0) }
        Column(Modifier.fillMaxSize()) {
            val state = uiState.value
            LazyRow(contentPadding = PaddingValues(horizontal = 32.dp, vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(state.categories) { _, category ->
                    FilterChip(
                        selected = category.id == state.selectedCategoryId,
                        onClick = { viewModel.selectCategory(category.id) },
                        label = { Text(category.name, color = Colors.TextPrimary) },
                    )
                }
            }
            LiveChannelContent(large, 32f, 16f, viewModel, { channel -> onChannel(channel.streamId) }, uiState, focusedIndex, focusedIndex).Content()
        }
    }
}
