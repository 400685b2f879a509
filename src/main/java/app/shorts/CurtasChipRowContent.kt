/*
 * Renders a list of text labels as LabeledChip composables. The receiver scope picks the layout:
 * inside an existing FlowRow the chips are emitted directly, and inside a lazy list item they are
 * wrapped in their own FlowRow.
 */
package app.shorts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
class CurtasChipRowContent(private val mode: Int, private val chips: List<String>) {
    @Composable
    operator fun FlowRowScope.invoke() {
        chips.forEach { label ->
            LabeledChip(label)
        }
    }

    @Composable
    operator fun LazyItemScope.invoke() {
        // Uses 8 dp gaps on both axes, so wrapped rows are spaced the same as chips within a row.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            chips.forEach { label ->
                LabeledChip(label)
            }
        }
    }
}
