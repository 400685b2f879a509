/*
 * Draws an episode number centred in a filling box. When the episode is locked, a small
 * accent-tinted lock icon is added in the top-end corner, so the number stays readable while its
 * state is still marked.
 */
package app.shorts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.doramasbr.tv.R
import app.ui.effects.Colors

class CurtasLockedBadge(
    private val episodeNumber: Int,
    private val isSelected: Boolean,
    private val locked: Boolean
) {
    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            val label = episodeNumber.toString()
            // Selection takes precedence over the lock. A selected locked episode gets the dark
            // text colour, not the accent, but the lock icon below is still drawn because it
            // depends only on locked.
            val color = if (isSelected) {
                Color(0xFF0A0A0C)
            } else {
                if (locked) Colors.Accent else Colors.TextPrimary
            }
            Text(label, color = color, style = MaterialTheme.typography.bodyMedium)
            if (locked) {
                // The icon carries the curtas_locked string as its content description, so
                // accessibility services announce the lock.
                Icon(
                    Icons.Filled.Lock,
                    stringResource(R.string.curtas_locked),
                    Modifier.align(Alignment.TopEnd).padding(3.dp).size(12.dp),
                    tint = Colors.Accent
                )
            }
        }
    }
}
