/*
 * Receives flow values and, depending on kind, applies each one to target. A float becomes a scale
 * factor, and a Unit either may start stylus handwriting or runs a callback. Hover, focus and
 * press interactions are tracked in a snapshot list, a Boolean can trigger paging in one of three
 * view models, a Triple rebuilds the continue-watching row, and a list replaces the catalog's
 * saved list. Kind 7 instead stores the value in an ObjectRef and aborts the flow. Both target and
 * value are cast per branch, so each kind expects its own pairing and throws ClassCastException
 * otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.loading

import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.internal.AbortFlowException
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import app.ui.detail2.CatalogViewModel
import com.melrelin.app.core.data.ResumeRepository
import com.melrelin.app.core.data.SeriesHistoryEntry
import com.melrelin.app.core.data.ShortHistoryEntry
import com.melrelin.app.core.data.StoreItem
import app.screens.DoramasViewModel
import app.catalog.HomeViewModel
import app.catalog.SerieItem as SeriesHistoryItem
import app.catalog.Curta as ShortHistoryItem
import app.catalog.DoramaItem as StoreHistoryItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.novelas.NovelasLoadLambda
import app.novelas.NovelasViewModel
import app.shorts.ShortsListViewModel

class StateCollector(@JvmField val target: Any?, @JvmField val kind: Int) : FlowCollector<Any?> {

    // Keeps only history entries that still have a saved resume position and publishes them.
    @Suppress("UNCHECKED_CAST")
    suspend fun updateContinueWatching(history: Triple<*, *, *>) {
        val viewModel = target as HomeViewModel
        val storeItems = history.first as List<StoreItem>
        val shortHistory = history.second as List<ShortHistoryEntry>
        val seriesHistory = history.third as List<SeriesHistoryEntry>
        // Short entries are all kept without a resume check; only series and store entries are
        // filtered below.
        val shortItems = shortHistory.map { entry ->
            val shortId = entry.shortId
            val episode = entry.episode
            val title = entry.title
            val poster = entry.poster
            ShortHistoryItem(shortId, episode, title, poster)
        }
        val watchedSeries = seriesHistory.filter { entry ->
            val repository: ResumeRepository = viewModel.resumeRepository
            // Series positions are looked up by the view model's stableId of kind and episode id.
            val resumeId = viewModel.stableId(entry.kind, entry.episodeId)
            repository.position(resumeId) > 0L
        }
        val seriesItems = watchedSeries.map { entry ->
            val seriesId = entry.seriesId
            val kind = entry.kind
            val episodeId = entry.episodeId
            val epLabel = entry.epLabel
            val title = entry.title
            val poster = entry.poster
            SeriesHistoryItem(seriesId, kind, episodeId, epLabel, title, poster)
        }
        val storeViewModel = target as HomeViewModel
        val watchedStore = storeItems.filter { item ->
            val repository: ResumeRepository = storeViewModel.resumeRepository
            val resumeId = item.resumeId
            // Store items fall back to their plain id when no resumeId is set.
            val id = resumeId ?: item.id
            repository.position(id) > 0L
        }
        val storeEntries = watchedStore.map { item -> StoreHistoryItem(item) }
        val combined = storeEntries + seriesItems
        (target as HomeViewModel).continueState.update {
            // The order is shorts, then store, then series, capped at 20: with 5 shorts, 10 store
            // and 10 series entries, the last 5 series entries are dropped.
            it.copy(continueItems = (shortItems + combined).take(20))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val floatValue = (value as Number).toFloat()
                (target as MotionDurationScaleImpl).scaleFactor = floatValue
            }
            1 -> {
                value as Unit
                val owner = target as InputMethodManagerImpl
                if (Build.VERSION.SDK_INT >= 34) {
                    // startStylusHandwriting is called only on API 34 or later; on earlier
                    // versions the signal is ignored.
                    owner.startStylusHandwriting()
                }
            }
            2 -> {
                val interaction = value as Interaction
                val interactions = target as SnapshotStateList<Interaction>
                // Each start interaction is added and later removed by its matching end, so the
                // list holds only interactions still in progress; Release and Cancel both remove
                // the original Press.
                if (interaction is HoverInteraction.Enter) {
                    interactions.add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    interactions.remove(interaction.enter)
                } else if (interaction is FocusInteraction.Focus) {
                    interactions.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    interactions.remove(interaction.focus)
                } else if (interaction is PressInteraction.Press) {
                    interactions.add(interaction)
                } else if (interaction is PressInteraction.Release) {
                    interactions.remove(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    interactions.remove(interaction.press)
                }
            }
            3 -> {
                value as Boolean
                val viewModel = target as DoramasViewModel
                // The Boolean itself is ignored; paging is skipped once endReached is set.
                if (!viewModel.uiState.value.endReached) {
                    viewModel.loadMore()
                }
            }
            4 -> updateContinueWatching(value as Triple<*, *, *>)
            5 -> {
                value as Boolean
                val viewModel = target as NovelasViewModel
                if (!viewModel.uiState.value.endReached) {
                    val job = viewModel.loadJob
                    // A new load starts only if none was launched yet or the previous job is no
                    // longer active, so loads never overlap.
                    if (job == null || !job.isActive) {
                        viewModel.loadJob = viewModel.viewModelScope.launch(block = NovelasLoadLambda(1, viewModel))
                    }
                }
            }
            6 -> {
                value as Unit
                (target as Function0<*>).invoke()
            }
            7 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // Storing the value before throwing ends collection after the first value and
                // leaves that value in the ObjectRef.
                throw AbortFlowException(this)
            }
            8 -> {
                value as Boolean
                val viewModel = target as ShortsListViewModel
                val state = viewModel.uiState.value
                // Paging is skipped while the list or the next page is loading, or while listError
                // is set.
                if (!state.listLoading && !state.loadingMore && state.listError == null) {
                    viewModel.loadNextPage()
                }
            }
            else -> {
                val list = value as List<*>
                (target as CatalogViewModel)._state.update { it.copy(myList = list as List<StoreItem>) }
            }
        }
    }
}
