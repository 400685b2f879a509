/*
 * Builds one entry of a lazy list for a quality option: a section header with the option's title,
 * and below it the option's row. The surrounding list passes the account, the current quality, the
 * display flags, the effects settings and the view model through unchanged to DoramaItemRow, which
 * decides how the row looks and behaves.
 */
package app.player3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.DoramaItemRow
import common.sectionHeader as SectionHeader
import app.ui.effects.EffectsSettings
import com.melrelin.app.core.data.VideoQuality

class QualityItemContent(
    private val item: QualityOption,
    private val account: AccountInfo,
    private val quality: VideoQuality,
    private val selectable: Boolean,
    private val highlighted: Boolean,
    private val compact: Boolean,
    private val settings: EffectsSettings,
    private val viewModel: PlayerViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            SectionHeader(stringResource(item.titleRes))
            // Arguments are forwarded in constructor order, so adding or reordering a constructor
            // field means updating this call too.
            DoramaItemRow(item, account, quality, selectable, highlighted, compact, settings, viewModel)
        }
    }
}
