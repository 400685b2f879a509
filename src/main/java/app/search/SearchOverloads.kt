package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors

/** The forms the player lambdas call (ActionLambda branches 2 and 4). */

/** A row of choices; the one at [selectedIndex] is marked and CENTER gives its index to [onSelect]. */
@Composable
fun SearchScreen(items: List<*>, selectedIndex: Int?, onSelect: (Int) -> Unit, modifier: Modifier) {
    LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(items) { index, item ->
            FilterChip(selected = index == selectedIndex, onClick = { onSelect(index) }, label = { Text(item.toString()) })
        }
    }
}

/** The query field with a submit and a clear action. */
@Composable
fun SearchField(query: String, onQueryChange: (String) -> Unit, onSearch: () -> Unit, onClear: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        SearchInput(query, onQueryChange, Modifier.weight(1f))
        IconButton(onClick = onSearch) { Icon(Icons.Filled.Search, contentDescription = null, tint = Colors.TextPrimary) }
        IconButton(onClick = onClear) { Icon(Icons.Filled.Close, contentDescription = null, tint = Colors.TextPrimary) }
    }
}
