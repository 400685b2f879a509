/*
 * Renders one list item chosen by caseId, and every variant runs the same callback on click. Cases
 * 0 and 1 show the action_retry text on a Button or a TextButton. Case 2 shows a header row with
 * an icon button holding ClearContinueContent.BackButton beside the settings_title text. Any other
 * caseId falls back to the TextButton of case 1.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.player3.ClearContinueContent
import app.ui.effects.Colors
import app.ui.focusScale
import com.doramasbr.tv.R

class SectionItemContent(
    val caseId: Int,
    val callback: () -> Unit,
) {
    @Composable
    operator fun invoke(receiver: LazyItemScope) {
        // caseId is a val set at construction, so one instance draws the same variant on every
        // recomposition.
        when (caseId) {
            0 -> {
                Button(onClick = callback) { Text(stringResource(R.string.action_retry)) }
            }
            1 -> {
                TextButton(onClick = callback) { Text(stringResource(R.string.action_retry)) }
            }
            2 -> {
                // Header row: back action followed by the settings title.
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The icon button is 44 dp square and gets focusScale with a 1.1 factor and
                    // CircleShape; its click runs callback, the same one the retry buttons use.
                    IconButton(onClick = callback, modifier = Modifier.size(44.dp).focusScale(1.1f, CircleShape)) { ClearContinueContent.BackButton() }
                    Text(stringResource(R.string.settings_title), color = Colors.textPrimary, style = MaterialTheme.typography.headlineSmall)
                }
            }
            else -> {
                // Every caseId other than 0, 1 and 2 lands here and draws exactly what case 1
                // draws.
                TextButton(onClick = callback) { Text(stringResource(R.string.action_retry)) }
            }
        }
    }
}
