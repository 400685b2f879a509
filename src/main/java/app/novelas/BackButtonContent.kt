/*
 * Draws the back-arrow glyph for a back button: a 24 dp auto-mirrored arrow tinted IconTint,
 * placed at the vertical centre of the start edge of whatever space it is given. It handles no
 * clicks, so the caller's container must.
 */
package app.novelas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors.IconTint

@Composable
internal fun BackButtonContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Voltar",
            modifier = Modifier.size(24.dp),
            tint = IconTint,
        )
    }
}
