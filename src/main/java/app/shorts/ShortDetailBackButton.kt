/*
 * Draws a 24 dp back-arrow icon in the top-start corner of a box that fills the available space.
 * The icon is tinted with IconTint and labelled with the back-action string for accessibility. It
 * takes no parameters and sets no click handling itself.
 */
package app.shorts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors.IconTint
import com.doramasbr.tv.R

@Composable
internal fun ShortDetailBackButton() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.action_back),
            modifier = Modifier.size(24.dp),
            tint = IconTint,
        )
    }
}
