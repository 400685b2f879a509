/*
 * Holds two fixed composable lambdas for the detail screen's action buttons: a centered play icon
 * with a trailer label, and a centered back arrow. Both are tinted with Colors.TextPrimary and
 * read their text from string resources, so they look the same in any slot that calls them.
 */
package app.ui.detail2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.doramasbr.tv.R
import app.ui.effects.Colors

object DetailsActionButtons {
    /**
     * Fills the width with 14dp of vertical padding; spacedBy with CenterHorizontally keeps the
     * icon and label together at the center instead of spreading them apart.
     */
    val trailerButton: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no contentDescription because the Text beside it already names the
            // action.
            Icon(
                Icons.Filled.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Colors.TextPrimary,
            )
            Text(
                stringResource(R.string.action_trailer),
                color = Colors.TextPrimary,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
    /**
     * Fills whatever space the caller gives and centers the arrow, so the parent decides the
     * button's size.
     */
    val backButton: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The auto-mirrored arrow flips in right-to-left layouts, and its contentDescription
            // is the only text label for this button.
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.action_back),
                modifier = Modifier.size(24.dp),
                tint = Colors.TextPrimary,
            )
        }
    }
}
