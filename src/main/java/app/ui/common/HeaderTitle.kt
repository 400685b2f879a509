package app.ui.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.ui.effects.Colors

/** A screen's title in the header row; [size] is the font size in sp the style carries. */
@Composable
fun HeaderTitle(text: String, style: TextStyle, size: Int) {
    Text(text = text, color = Colors.TextPrimary, style = style, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
