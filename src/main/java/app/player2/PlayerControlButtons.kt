/*
 * Draws one of several small player labels from a single text, choosing the form by an integer
 * variant fixed at construction. The invoke operator takes an untyped scope, and the type it must
 * have depends on the variant: a BoxWithConstraintsScope for variant 2, a String for unmatched
 * variants, and unused otherwise. Callers must pair variant and scope to match.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.details.DetailContent
import app.ui.effects.Dimens.CornerRadius
import app.ui.effects.Colors.OverlayTextColor
import app.ui.ContentFrame

/**
 * Every branch shows text. The variant selects the branch: 0 to 4 are handled explicitly, and any
 * other value, including negatives, falls through to the detail view.
 */
class PlayerControlButtons(
    private val text: String,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(
        scope: Any
    ) {
        when (variant) {
            0 -> Text(text)
            // Variant 1 draws a single line of label-style text on a rounded chip of translucent
            // black, with alpha 0xCC out of 0xFF.
            1 -> Box(
                Modifier
                    .clip(RoundedCornerShape(CornerRadius))
                    .background(Color(0xCC000000))
                    .padding(horizontal = 12.dp, vertical = 6.dp)
            ) {
                Text(
                    text,
                    color = OverlayTextColor,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // Variant 2 casts scope to BoxWithConstraintsScope, so any other scope throws
            // ClassCastException. The maxHeight from that scope sets the bottom padding, so a
            // 400.dp tall box gives 88.dp. Up to three centred lines are shown, with ellipsis and
            // a dark text shadow.
            2 -> with(scope as BoxWithConstraintsScope) {
                // Lift the title by a share of the available height
                Text(
                    text,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 28.dp)
                        .padding(bottom = maxHeight * 0.22f),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.titleMedium.copy(
                        shadow = Shadow(
                            color = Color(0xF0000000),
                            offset = Offset(0f, 2f),
                            blurRadius = 8f
                        )
                    )
                )
            }
            3 -> Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.PlayArrow, null, modifier = Modifier.size(20.dp))
                Text(text = text)
            }
            // Unlike variant 3, whose text may wrap, variant 4 keeps the label beside the play
            // icon to one line and ellipsizes it.
            4 -> Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.PlayArrow, null, modifier = Modifier.size(20.dp))
                Text(text = text, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            else -> {
                // Any other variant treats scope as a String and passes it, together with text, to
                // DetailContent inside a full-size ContentFrame. A non-String scope throws
                // ClassCastException.
                val value = scope as String
                ContentFrame(Modifier.fillMaxSize()) {
                    DetailContent(text, value)
                }
            }
        }
    }
}
