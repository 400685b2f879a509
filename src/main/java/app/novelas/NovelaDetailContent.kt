/*
 * When invoked, adds a novela's detail rows to a lazy list in this order: the poster block, whose
 * click calls onPlay, then the action row, then the synopsis.
 */
package app.novelas

import androidx.compose.foundation.lazy.LazyListScope
import com.melrelin.app.core.data.Novela

internal class NovelaDetailContent(
    private val novela: Novela,
    private val label: String,
    private val onPlay: (String) -> Unit,
    private val showActions: Boolean,
    private val onAction: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            StoreItemContent(caseId = PosterContentCase.DETAIL, item = novela, title = label, onClick = onPlay)
        }
        scope.item {
            NovelaItemContent(showActions, onAction)
        }
        // Skipped when the synopsis is null or blank, which leaves only two rows.
        if (!novela.synopsis.isNullOrBlank()) {
            scope.item { DetailContentItems(novela, DetailContentCase.SYNOPSIS) }
        }
    }
}
