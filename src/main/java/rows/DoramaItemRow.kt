package rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.filled.Check
import app.favorites.LiveChannelContent
import app.guide.ChannelsViewModel
import app.ui.effects.Colors
import app.ui.effects.LocalIsTv
import app.ui.helpers.ScreenHelpers

/** Composables of the rows and screens that the app's lambdas call. */
object DoramaItemRow {

    /**
     * The live TV guide: the sections bar, the live categories as chips ("Todos" first), then the
     * channels of the chosen one with their programme now and next. [onChannel] gets the stream id
     * of the channel to play.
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
            Box(Modifier.padding(start = 32.dp, top = 12.dp)) { ScreenHelpers.sectionsBar(onHome, onCurtas, onSeries, onFavorites, onSearch, onSettings) }
            LazyRow(contentPadding = PaddingValues(horizontal = 32.dp, vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // "Todos" (a null category) shows every channel again.
                item { FilterChip(selected = state.selectedCategoryId == null, onClick = { viewModel.selectCategory(null) }, label = { Text("Todos", color = Colors.TextPrimary) }) }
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

    /** A text button labelled [label]; a click runs [onClick]. */
    @JvmStatic
    @Composable
    fun ActionText(label: String, onClick: () -> Unit) {
        androidx.compose.material3.TextButton(onClick = onClick) { Text(label, color = Colors.Accent) }
    }

    /** An accent bar from [startX] to [endX] (dp) of the time line; thinner on a phone. */
    @JvmStatic
    @Composable
    fun RangeIndicator(isMobile: Boolean, startX: Float, endX: Float) {
        androidx.compose.foundation.layout.Box(
            Modifier.padding(start = startX.coerceAtLeast(0f).dp)
                .width((endX - startX).coerceAtLeast(0f).dp)
                .height(if (isMobile) 2.dp else 3.dp)
                .background(Colors.Accent),
        )
    }

    /** [items] as a column of rows [spacing] dp apart; a click on one calls [onClick] with it. */
    @JvmStatic
    @Composable
    fun ItemList(items: List<Any?>, spacing: Float, onClick: (Any?) -> Unit, modifier: Modifier) {
        androidx.compose.foundation.lazy.LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
            items(items.size) { index ->
                val item = items[index]
                Text(item.toString(), color = Colors.TextPrimary, modifier = Modifier.clickable { onClick(item) }.padding(8.dp))
            }
        }
    }

    /** A box filling [modifier] that holds [content]. */
    @JvmStatic
    @Composable
    fun ContentContainer(modifier: Modifier, content: @Composable () -> Any?) {
        androidx.compose.foundation.layout.Box(modifier) { content() }
    }

    /** A row of a choice list: [text], with a check when [selected]; a click calls [onClick]. */
    @JvmStatic
    @Composable
    fun SelectableRow(text: String, selected: Boolean, onClick: () -> Unit) {
        androidx.compose.foundation.layout.Row(
            Modifier.clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            Text(text, color = if (selected) Colors.Accent else Colors.TextPrimary, modifier = Modifier.padding(end = 12.dp))
            if (selected) androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Check, null, tint = Colors.Accent)
        }
    }

    /** A row of [icon], [text] and [label], highlighted when [selected]; a click calls [onClick]. */
    @JvmStatic
    @Composable
    fun IconTextItem(icon: androidx.compose.ui.graphics.vector.ImageVector, text: String, label: String, selected: Boolean, onClick: () -> Unit) {
        androidx.compose.foundation.layout.Row(
            Modifier.clickable(onClick = onClick).background(if (selected) Colors.Accent else androidx.compose.ui.graphics.Color.Transparent).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.material3.Icon(icon, null, tint = Colors.IconTint)
            Text(text, color = Colors.TextPrimary, modifier = Modifier.padding(start = 12.dp).weight(1f))
            Text(label, color = Colors.TextSecondary)
        }
    }
}
