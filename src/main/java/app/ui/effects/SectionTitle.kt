package app.ui.effects

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A section's heading. */
@Composable
fun SectionTitle(text: String) {
    Text(text, color = Colors.TextPrimary, style = MaterialTheme.typography.titleMedium)
}
