/*
 * Fills a lazy list with a header item built from SectionItemContent(2, actions), followed by one
 * item per QualityOption. This is a plain function on the list DSL rather than a composable, and
 * each item's content is composed later by the list.
 */
package app.player3

import androidx.compose.foundation.lazy.LazyListScope
import app.screens.SectionItemContent
import app.ui.effects.EffectsSettings
import com.melrelin.app.core.data.VideoQuality

class VideoListContent(
    private val actions: () -> Unit,
    private val account: AccountInfo,
    private val quality: VideoQuality,
    private val selectable: Boolean,
    private val highlighted: Boolean,
    private val compact: Boolean,
    private val settings: EffectsSettings,
    private val viewModel: PlayerViewModel,
) {
    operator fun invoke(scope: LazyListScope) {
        scope.item {
            SectionItemContent(2, actions)(this)
        }
        // Items follow the declaration order of QualityOption.entries. Every item gets the same
        // account, quality, flags and settings, so they differ only in their option.
        QualityOption.entries.forEach { option ->
            scope.item {
                QualityItemContent(option, account, quality, selectable, highlighted, compact, settings, viewModel)(this)
            }
        }
    }
}
