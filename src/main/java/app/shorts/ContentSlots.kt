/*
 * Draws one fixed piece of UI chosen by an integer variant: a retry or back label, a section
 * title, a muted empty-state message, or a centered progress spinner. Content() reads string
 * resources and MaterialTheme, so it must be called from composition. The companion object
 * pre-builds nine named instances with variants 0 through 8, which grid builders such as
 * StoreGridContent call directly. Variants 0, 4 and any number without its own branch, including
 * 8, all render the same accent-colored retry label.
 */
package app.shorts

import com.doramasbr.tv.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors as ColorScheme
import app.ui.effects.SectionTitle

/**
 * The instance holds nothing but the variant, so the shared companion instances can be reused from
 * any composable.
 */
class ContentSlots(
    private val variant: Int,
) {

    @Composable
    fun Content() {
        // Each branch emits exactly one top-level element, so every variant fills a single slot.
        when (variant) {
            0 -> {
                Text(
                    stringResource(R.string.action_retry),
                    color = ColorScheme.Accent,
                )
            }
            1 -> {
                SectionTitle(
                    stringResource(R.string.curtas_episodes_title),
                )
            }
            2 -> {
                Text(
                    stringResource(R.string.detail_no_episodes),
                    color = ColorScheme.TextMuted,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            3 -> {
                Text(
                    stringResource(R.string.action_back),
                    color = ColorScheme.TextMuted,
                )
            }
            4 -> {
                Text(
                    stringResource(R.string.action_retry),
                    color = ColorScheme.Accent,
                )
            }
            5 -> {
                SectionTitle(
                    stringResource(R.string.store_categories),
                )
            }
            6 -> {
                // This message is a literal rather than a string resource, so it does not change
                // with the app's locale.
                Text(
                    "Nada por aqui ainda.",
                    color = ColorScheme.TextMuted,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            7 -> {
                // Filling the width and centering lets the spinner sit in the middle of a
                // full-width grid row, with 12dp of space above and below.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        color = ColorScheme.Accent,
                        strokeWidth = 2.dp,
                    )
                }
            }
            else -> {
                Text(
                    stringResource(R.string.action_retry),
                    color = ColorScheme.Accent,
                )
            }
        }
    }

    companion object {
        /**
         * RetryLabel, ErrorRetryLabel and ListRetryLabel look alike because variants 0, 4 and 8
         * reach identical branches.
         */
        val RetryLabel = ContentSlots(0)
        val EpisodesHeader = ContentSlots(1)
        val NoEpisodesMessage = ContentSlots(2)
        val BackLabel = ContentSlots(3)
        val ErrorRetryLabel = ContentSlots(4)
        val CategoriesHeader = ContentSlots(5)
        val EmptyListMessage = ContentSlots(6)
        val LoadingFooter = ContentSlots(7)
        val ListRetryLabel = ContentSlots(8)
    }
}
