/*
 * Draws one episode entry in two layouts: EpisodeLambda stacks a 16:9 thumbnail above its text,
 * while EpisodeRowLambda puts a fixed-width thumbnail beside its text and a play glyph. Both read
 * the same Episode fields and drop blank plot and duration strings the same way. Both draw the
 * progress bar only when isFocused is true, and both use rowHeightDp as the filled share of that
 * bar's width. Neither keeps state, so each recomposition draws from its parameters alone.
 */
package app.ui.detail2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.home.HomeScreens.Companion.posterCard as PosterImage
import app.ui.text.episodeTitle
import app.ui.effects.Colors
import com.melrelin.app.core.data.Episode
import com.melrelin.app.core.data.normalizeRating

/**
 * In the card layout the text sits below the thumbnail, and the duration appears as its own chip
 * rather than being joined with the plot.
 */
@Composable
fun EpisodeLambda(
    ep: Episode,
    isFocused: Boolean,
    rowHeightDp: Float,
    epLabel: String,
) {
    Column {
        // The 16:9 aspect ratio derives the height from the full width, so the thumbnail grows
        // with the card's width.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
            PosterImage(ep.title, ep.info?.movieImage, Modifier.fillMaxSize(), ContentScale.Crop, false)
            // Episode number badge over the thumbnail
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
                    .clip(RoundedCornerShape(7.dp))
                    .background(Color(0xCC08090D))
                    .padding(horizontal = 7.dp, vertical = 2.dp)
            ) {
                // A null episode number shows a bullet, so the badge is never empty.
                Text(
                    text = ep.episodeNum?.toString() ?: "•",
                    color = Colors.TextPrimary,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // The bar appears only while focused, so unfocused cards show no progress.
            if (isFocused) {
                // Progress track with the filled fraction on top
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(4.dp)
                        .background(Color(0x4DFFFFFF))
                ) {
                    // fillMaxWidth takes a fraction of the track, so rowHeightDp is read as a
                    // share of the track width: 0.25 fills a quarter of it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(rowHeightDp)
                            .fillMaxHeight()
                            .background(Colors.Accent)
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Text(
                text = episodeTitle(ep, epLabel),
                color = Colors.TextPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge
            )
            // Null or whitespace-only plots become null, so no empty line takes space in the
            // column.
            val effectivePlot = ep.info?.plot?.takeIf { x: String -> !x.isBlank() }
            if (effectivePlot != null) {
                Text(
                    text = effectivePlot,
                    color = Colors.TextSecondary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // This uses the same blank filter as the plot; a missing info block or duration also
            // gives null and hides the chip.
            val durLabel = ep.info?.duration?.takeIf {
                x: String ->
                !x.isBlank()
            }

            if (durLabel != null) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(7.dp))
                        .background(Colors.Surface)
                        .padding(horizontal = 8.dp, vertical = 3.dp)
                ) {
                    Text(
                        text = durLabel,
                        color = Colors.TextMuted,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}

/**
 * The list-row layout shows the same episode data; the thumbnail stays 132 dp wide and the text
 * column takes the rest of the row.
 */
@Composable
fun EpisodeRowLambda(
    ep: Episode,
    isFocused: Boolean,
    rowHeightDp: Float,
    epLabel: String,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(132.dp)
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(10.dp))
        ) {
            // The rounded clip on the enclosing Box also trims the corners of the image and the
            // progress bar.
            PosterImage(ep.title, ep.info?.movieImage, Modifier.fillMaxSize(), ContentScale.Crop, false)
            if (isFocused) {
                // Progress track with the filled fraction on top
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(3.dp)
                        .background(Color(0x4DFFFFFF))
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(rowHeightDp)
                            .fillMaxHeight()
                            .background(Colors.Accent)
                    )
                }
            }
        }
        // weight(1f) gives this column the width left after the thumbnail and the play glyph, so a
        // long title ellipsizes instead of pushing the glyph out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Text(
                text = episodeTitle(ep, epLabel),
                color = Colors.TextPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge
            )
            // Rating, duration and plot joined into one line of details
            val rating = normalizeRating(ep.info?.rating)?.let { "★ $it" }
            val duration = ep.info?.duration?.takeIf { x: String -> !x.isBlank() }
            val plot = ep.info?.plot?.takeIf { x: String -> !x.isBlank() }
            // Null parts drop out before the join, so separators appear only between present
            // values: a duration of "42 min" and a plot of "A storm hits" with no rating give "42
            // min  •  A storm hits".
            val secondaryText = listOfNotNull(rating, duration, plot).joinToString("  •  ")
            // When every part is null the join gives an empty string and the false branch draws
            // nothing, so only the title remains.
            when (!secondaryText.isBlank()) {
                true -> {
                    Text(
                        text = secondaryText,
                        color = Colors.TextSecondary,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                false -> {
                }
            }
        }
        // The glyph is drawn on every row whether focused or not, and it is plain text.
        Text(
            text = "▶",
            color = Colors.Accent,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
