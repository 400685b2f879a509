/*
 * Builds the subscription offer screen in Compose from caller-supplied strings, so all wording and
 * the price come from outside. A full-screen Box paints a vertical gradient and stacks two
 * children: a centred Column holding the icon, title, body, feature checklist, price line,
 * call-to-action button and disclaimer, then a circular back button. The back button is added
 * last, so it is drawn above the Column at the top-start corner. Taps are passed back through
 * onSubscribe and onBack, and this screen holds no state of its own.
 */
package app.player

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.compose.material.icons.filled.Star
import app.ui.focusScale

import app.ui.effects.Colors
import app.ui.effects.Dimens

/**
 * Dark ink colour used for the star in the header tile; TextLambda uses it for the star and label
 * on the white subscribe button.
 */
val checkColor = Color(0xFF1A1220)

/**
 * Draws one checklist line: a 19dp check icon in the accent colour, 10dp from the text. Callers
 * pass an already-localised string.
 */
@Composable
fun CheckedItemRow(text: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(19.dp),
            tint = Colors.accent,
        )
        Text(
            text = text,
            color = Colors.textPrimary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Stateless screen: every visible string is a parameter, and the two lambdas are the only way user
 * actions leave it.
 */
@Composable
fun SubscriptionContent(
    title: String,
    body: String,
    features: List<String>,
    price: String,
    period: String,
    ctaLabel: String,
    disclaimer: String,
    onSubscribe: () -> Unit,
    onBack: () -> Unit,
) {
    // The gradient runs from the theme background at the top to a fixed near-opaque dark colour at
    // the bottom.
    val headerGradient = Brush.verticalGradient(
        0.0f to Colors.background,
        1.0f to Color(0xF0140F1B),
    )
    Box(
        modifier = Modifier.fillMaxSize().background(headerGradient),
        contentAlignment = Alignment.TopStart,
    ) {
        // Status bar padding comes before the horizontal padding, so the content starts below the
        // system bar and is also inset 28dp on each side.
        Column(
            modifier = Modifier.fillMaxSize().statusBarsPadding().padding(horizontal = 28.dp).widthIn(max = 460.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val iconShape = RoundedCornerShape(16.dp)
            // The background is given iconShape itself, so the white tile is rounded even though
            // clip comes after it in the chain.
            Box(
                modifier = Modifier.size(56.dp).background(Color.White, iconShape).clip(iconShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = checkColor,
                )
            }
            Spacer(Modifier.height(16.dp))
            Text(
                text = title,
                color = Colors.textPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = body,
                color = Colors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(20.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(9.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // An empty features list leaves this Column empty, but the spacers around it still
                // take their 20dp and 18dp.
                features.forEach { feature ->
                    CheckedItemRow(feature)
                }
            }
            Spacer(Modifier.height(18.dp))
            // Bottom alignment lines up the period with the bottom of the larger price, and its
            // 4dp bottom padding lifts it to sit near the price's baseline.
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    text = price,
                    color = Colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium,
                )
                Text(
                    text = period,
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = Colors.textSecondary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Spacer(Modifier.height(14.dp))
            val ctaShape = RoundedCornerShape(13.dp)
            // The button's clickable area is the Surface; clip and focusScale both get ctaShape,
            // so the focus effect follows the same rounded corners.
            Surface(
                onClick = onSubscribe,
                modifier = Modifier.fillMaxWidth().height(52.dp).clip(ctaShape).focusScale(1.1f, ctaShape),
                shape = ctaShape,
                color = Color.White,
            ) {
                // Kind 1 selects TextLambda's non-zero branch, which centres a star and the label
                // in checkColor on this white Surface.
                TextLambda(ctaLabel, 1)()
            }
            Spacer(Modifier.height(12.dp))
            Text(
                text = disclaimer,
                color = Colors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Back button pinned to the top-start corner, below the status bar
        Surface(
            onClick = onBack,
            modifier = Modifier.align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(start = Dimens.edgePadding, top = 8.dp)
                    .size(48.dp)
                    .focusScale(1.1f, CircleShape),
            shape = CircleShape,
            color = Colors.surface,
            border = BorderStroke(1.dp, Colors.outline),
        ) {
            // The AutoMirrored arrow flips automatically in right-to-left layouts.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
    }
}
