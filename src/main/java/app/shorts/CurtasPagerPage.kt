/*
 * Builds one pager page from the shared player state and the caller's mutable state holders. It
 * reads the card at the page index, then wraps the holders and view-model calls into callbacks,
 * and hands everything to CurtasPagerContentHost. The callbacks write back into the caller-owned
 * states, so any UI that observes those flags reacts to changes on this page.
 */
package app.shorts

import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class CurtasPagerPage(
    private val pagerState: PagerState,
    private val viewModel: ShortsViewModel,
    private val context: Context,
    private val uiState: MutableState<CurtasPlayerState>,
    private val onRetry: () -> Unit,
    private val onBack: () -> Unit,
    private val filterState: MutableState<CurtasFilter>,
    private val searchState: MutableState<CurtasSearch>,
    private val queryState: MutableState<String>,
    private val drilledState: MutableState<Boolean>,
    private val pagerAnimation: MutableIntState,
    private val onFilterSelected: MutableState<Boolean>,
    private val onStateChange: MutableState<Boolean>,
    private val onCardClick: MutableState<Boolean>,
    private val onSearch: MutableState<Boolean>
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        val state = uiState.value
        // Indexes items directly, so the pager's page count must not exceed items.size or this
        // throws.
        val card = state.items[page]
        // Only the page the pager currently rests on is marked active.
        val active = page == pagerState.currentPage
        val filter = filterState.value
        val search = searchState.value
        val query = queryState.value
        val vm = viewModel
        val player = vm.player
        val shortsMode = state.shortsMode
        val friendlyError = drilledState.value
        val onToggleDrilled = { drilledState.value = !drilledState.value }
        // Unlocks the index stored in pagerAnimation, which onSelectEpisode updates. For example,
        // after selecting episode 4, unlock targets 4.
        val onUnlock = { vm.unlockEpisode(pagerAnimation.intValue) }
        // Reads uiState.value when the click happens, so sharing uses the latest state rather than
        // the snapshot taken at composition.
        val onShare = { shareCurtas(context, uiState.value) }
        val onOpenFilters = { onFilterSelected.value = true }
        val onOpenState = { onStateChange.value = true }
        val onOpenCard = { onCardClick.value = true }
        val onSelectEpisode = { index: Int ->
            pagerAnimation.intValue = index
            vm.selectEpisode(index)
        }
        // Any change to search mode also resets drilledState to false.
        val onSearchChange = { value: Boolean ->
            onSearch.value = value
            drilledState.value = false
        }
        // Kept across recompositions as long as vm stays the same. The other lambdas here are
        // recreated on every recomposition.
        val onRetryEvent = remember(vm) { { vm.retry() } }
        CurtasPagerContentHost(state, card, active, filter, search, query, player, shortsMode, friendlyError, onToggleDrilled, onUnlock, onShare, onOpenFilters, onOpenState, onOpenCard, onSelectEpisode, onSearchChange, onRetryEvent, onRetry, onBack)
    }
}
