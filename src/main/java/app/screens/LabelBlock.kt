/*
 * Draws a label in one of four layouts chosen by kind. Kinds 0 and 1, and any value other than 2,
 * show only the icon, centered in the full available space with the label as its content
 * description, at 28, 24 and 22 dp. Kind 2 shows a padded row with an optional small icon followed
 * by the label text. Every icon is tinted with the shared content color.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors as AppColors

class LabelBlock(
    private val icon: ImageVector?,
    private val label: String,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            // The icon-only layouts require a non-null icon, and the !! throws
            // NullPointerException when it is null. Since no text is drawn, contentDescription is
            // what screen readers announce for this label.
            0 -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = icon!!,
                        contentDescription = label,
                        modifier = Modifier.size(28.dp),
                        tint = AppColors.Content,
                    )
                }
            }
            1 -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = icon!!,
                        contentDescription = label,
                        modifier = Modifier.size(24.dp),
                        tint = AppColors.Content,
                    )
                }
            }
            2 -> {
                // With 18 dp side padding, an 18 dp icon and 8 dp spacing, a row with an icon is
                // 18 + 18 + 8 + text width + 18, or 62 dp plus the text.
                Row(
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is optional here and gets no content description, because the same
                    // label is drawn as visible text beside it.
                    if (icon != null) {
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = AppColors.Content,
                        )
                    }
                    // Long labels are cut to one line with an ellipsis instead of wrapping, so the
                    // row is one text line tall plus 24 dp of vertical padding.
                    Text(
                        text = label,
                        color = AppColors.Content,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            else -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = icon!!,
                        contentDescription = label,
                        modifier = Modifier.size(22.dp),
                        tint = AppColors.Content,
                    )
                }
            }
        }
    }
}
