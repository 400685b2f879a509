/*
 * Draws a round play/pause glyph for the player. One Compose function reads two flags that are
 * fixed when the object is built. Those flags pick the icon, its spoken label and its size, so a
 * change in playback state needs a new instance.
 */
package app.player2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.doramasbr.tv.R

/**
 * Play/pause button content: a centred icon in a circular [Box], showing pause
 * while [playing] and play otherwise, drawn larger when [large].
 */
internal class PlayPauseIconContent(
    private val playing: Boolean,
    private val large: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The Box fills whatever space its parent gives it and clips its content to a circle, so
        // the caller sets the button's size and the icon sits in its centre.
        Box(
            modifier = Modifier.fillMaxSize().clip(CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The icon and its content description both depend on playing, so screen readers
            // announce the same action the glyph shows. The glyph is 44 dp when large and 30 dp
            // otherwise.
            Icon(
                imageVector = if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = stringResource(
                    if (playing) R.string.player_pause else R.string.player_play
                ),
                tint = Color.White,
                modifier = Modifier.size(if (large) 44.dp else 30.dp),
            )
        }
    }
}
