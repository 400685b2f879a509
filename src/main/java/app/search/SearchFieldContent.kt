/*
 * Draws one centred key face, either an icon or a text label, whose colour depends on the focus
 * flag.
 */
package app.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors as AppColors

/**
 * isFocused is only read here and never written, so the caller owns and updates it.
 */
@Composable
internal fun SearchFieldContent(
    handler: ImageVector?,
    text: String,
    text2: String,
    isFocused: MutableState<Boolean>
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // text is used only as the icon's content description. With no icon, text2 is shown and
        // text is ignored.
        if (handler != null) {
            // When focused, a fixed colour replaces AppColors.iconColor, and the text branch below
            // swaps textColor the same way.
            Icon(
                imageVector = handler,
                contentDescription = text,
                modifier = Modifier.size(24.dp),
                tint = if (isFocused.value) Color(0xFF0A0A0C) else AppColors.iconColor
            )
        } else {
            Text(
                text = text2,
                color = if (isFocused.value) Color(0xFF0A0A0C) else AppColors.textColor,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
