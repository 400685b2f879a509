/*
 * Draws a detail-style page from stacked layers: the backdrop, a scrolling column whose sheet
 * slides up over it, a top scrim, and a back button. The Box draws these in declaration order, so
 * the later layers sit on top. One scroll state drives both the sheet's position and the
 * backdrop's parallax and fade. The quality profile sets how strong the parallax is and whether
 * the fade runs at all. On TV the primary focus requester, handed to actions, can also be the
 * target when moving down from the back button.
 */
package app.ui.detail2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.detail.DetailHero
import app.ui.detail.ExpandableText
import app.ui.detail.IconActionButton
import app.ui.effects.Colors.DescriptionColor
import app.ui.effects.Colors.EyebrowColor
import app.ui.effects.ComposeDestination as HomeQualityProfile
import app.ui.effects.LocalDeviceClass as LocalHomeQualityProfile
import app.ui.effects.Colors.SheetColor
import app.ui.effects.Colors.TitleColor

/** Detail-style hero: parallax backdrop with a scrolling sheet for the title, texts and actions. */
@Composable
fun HeroBanner(
    backdropUrls: List<String>,
    title: String,
    onBack: () -> Unit,
    horizontalPadding: Dp,
    isTv: Boolean,
    linkBackFocus: Boolean,
    eyebrow: String,
    meta: @Composable () -> Unit,
    description: String?,
    actions: @Composable (FocusRequester) -> Unit,
    primaryFocusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = BoxWithConstraints(modifier = modifier) {
    // For example, a 1000dp tall box gives a 580dp backdrop.
    val parallaxHeight = maxHeight * 0.58f
    val scrollState = rememberScrollState()
    // Clamped to at least 1px so the alpha division below never divides by zero when the height is
    // 0.
    val fadeDistancePx = with(LocalDensity.current) { parallaxHeight.toPx() }.coerceAtLeast(1f)
    val qualityProfile = LocalHomeQualityProfile.current
    // For example, with HIGH and 500px of scroll the backdrop moves up 200px, while LOW keeps it
    // fixed.
    val parallaxFactor = when (qualityProfile) {
        HomeQualityProfile.MEDIUM -> 0.2f
        HomeQualityProfile.HIGH -> 0.4f
        HomeQualityProfile.LOW -> 0f
    }

    DetailHero(
        backdropUrls,
        title,
        Modifier
            .fillMaxWidth()
            .height(parallaxHeight)
            .graphicsLayer {
                // The negative sign moves the backdrop up at a fraction of the sheet's speed,
                // which gives the parallax.
                translationY = -scrollState.value * parallaxFactor
                // Scrolling by the full fade distance gives 1 − 0.85 = 0.15, and the 0.12 floor
                // keeps a faint image past that point.
                alpha = if (qualityProfile != HomeQualityProfile.LOW) {
                    (1f - scrollState.value / fadeDistancePx * 0.85f).coerceIn(0.12f, 1f)
                } else {
                    1f
                }
            },
    )
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
    ) {
        // Starts the sheet 96dp above the backdrop's bottom edge, so the sheet overlaps the image
        // from the first frame.
        Spacer(Modifier.height(parallaxHeight - 96.dp))
        // Sheet that scrolls up over the backdrop.
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(SheetColor)
                .padding(horizontal = horizontalPadding, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(if (isTv) 18.dp else 14.dp),
        ) {
            Text(
                text = eyebrow,
                color = EyebrowColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = title,
                color = TitleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = if (isTv) MaterialTheme.typography.displayMedium else MaterialTheme.typography.headlineMedium,
            )
            meta()
            // A null or blank description leaves no text and no gap in the sheet.
            if (!description.isNullOrBlank()) {
                // TV shows at most five lines with an ellipsis, and other devices use
                // ExpandableText instead.
                if (isTv) {
                    Text(
                        text = description,
                        color = DescriptionColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 5,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                } else {
                    ExpandableText(description)
                }
            }
            // The same requester is used by the back button's down-focus link, so actions should
            // attach it to a focusable element.
            actions(primaryFocusRequester)
            content()
        }
    }
    // Top scrim keeps the back button readable over the image.
    Box(
        Modifier
            .fillMaxWidth()
            .height(64.dp)
            .align(Alignment.TopStart)
            .background(Brush.verticalGradient(0f to Color(0xB30B0D12), 1f to Color.Transparent)),
    )
    // Declared last so it draws above the scrim and stays clickable over the scrolling sheet.
    IconActionButton(
        onBack,
        Modifier
            .align(Alignment.TopStart)
            .statusBarsPadding()
            .padding(start = horizontalPadding, top = 8.dp)
            .then(
                if (isTv && linkBackFocus) {
                    // Only the down direction is overridden, so other directions keep the default
                    // focus search.
                    Modifier.focusProperties { down = primaryFocusRequester }
                } else {
                    Modifier
                }
            ),
    )
}
