/*
 * Renders one of three fixed pieces of UI for the clear-continue flow, chosen by an integer kind
 * fixed at construction. The companion holds one shared instance per piece, and callers invoke an
 * instance inside a composable slot. Kinds 0 and 1 show a string resource as text, and any other
 * kind draws a back arrow.
 */
package app.player3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors
import com.doramasbr.tv.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * The constructor is public, so any kind other than 0 or 1, including a negative one, renders the
 * back arrow exactly as BackButton does.
 */
class ClearContinueContent(private val kind: Int) {
    companion object {
        val ClearTitle: ClearContinueContent = ClearContinueContent(0)
        val ClearConfirm: ClearContinueContent = ClearContinueContent(1)
        val BackButton: ClearContinueContent = ClearContinueContent(2)
    }

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Text(stringResource(R.string.settings_clear_continue_title))
            1 -> Text(stringResource(R.string.settings_clear_continue_confirm))
            else -> {
                // The box fills whatever space its slot gives it and centres the 24 dp icon, so
                // the icon stays in the middle of a larger button area.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.action_back),
                        modifier = Modifier.size(24.dp),
                        tint = Colors.TextPrimary,
                    )
                }
            }
        }
    }
}
