package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors
import com.doramasbr.tv.R

/** A chip naming [genre]; a click goes to [onClick]. */
@Composable
fun GenreChip(genre: String, onClick: () -> Unit) {
    AssistChip(onClick = onClick, label = { Text(genre) })
}

/** The "Assinantes" badge of a title for subscribers. */
@Composable
fun StatusBadge() {
    Text(
        stringResource(R.string.curtas_locked_label),
        color = Colors.TextPrimary,
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier.background(Colors.Accent, RoundedCornerShape(999.dp)).padding(horizontal = 8.dp, vertical = 2.dp),
    )
}
