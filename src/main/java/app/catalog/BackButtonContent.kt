/*
 * Draws the back button's content: a white 18 dp back arrow centered in a box that fills the space
 * the caller gives it. The arrow is auto-mirrored, so it flips in right-to-left layouts, and its
 * accessibility label comes from the action_back string.
 */
package app.catalog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.doramasbr.tv.R

/**
 * An object with an invoke operator, so callers write BackButtonContent() like a composable call.
 */
internal object BackButtonContent {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.action_back),
                modifier = Modifier.size(18.dp),
                tint = Color.White,
            )
        }
    }
}
