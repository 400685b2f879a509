package app.chips

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A chip for [label], selected when it equals [selected]; a click gives [label] to [onSelect]. */
@Composable
fun SelectableChip(label: String, onSelect: (String) -> Unit, selected: String, modifier: Modifier) {
    FilterChip(selected = label == selected, onClick = { onSelect(label) }, label = { Text(label) }, modifier = modifier)
}
