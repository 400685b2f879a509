package favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors
import com.doramasbr.tv.R

/**
 * The header of the favourites list: the title, a search field (each change goes to [onSearch]), a
 * Retry button ([onRetry]) and a Back button ([onDismiss]); [kind] is the header's variant.
 */
class FavoritesHeaderContent(
    private val onSearch: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        var query by rememberSaveable { mutableStateOf("") }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.tab_favorites), color = Colors.TextPrimary, style = MaterialTheme.typography.titleLarge)
            OutlinedTextField(value = query, onValueChange = { query = it; onSearch(it) }, label = { Text(stringResource(R.string.search)) }, singleLine = true)
            TextButton(onClick = onRetry) { Text(stringResource(R.string.action_retry)) }
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_back)) }
        }
    }
}
