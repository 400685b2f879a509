/*
 * Builds the dorama player from a DetailViewModel: a job keyed on the episode starts playback, an
 * AndroidView hosts the player, and the bar, subscribe prompt and retry button are drawn from the
 * view model's ui state. The Box holds focus so LEFT and RIGHT reach the seek actions, and BACK
 * runs a remembered action bound to the view model and onBack. DoramaPlayerContent draws the same
 * controls from a state and callbacks alone, with no view model or player view.
 */
package app.ui.episodes

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.editor.BackgroundJob
import app.nav.ActionHandler
import app.screens.DetailViewModel
import app.screens.JobToggleAction
import app.screens.RunThenCallback
import app.ui.effects.Colors
import app.ui.helpers.ScreenHelpers
import kotlinx.coroutines.CoroutineScope

/** Screens of a series' episodes. */
object EpisodeScreens {
    /**
     * Dorama player route: plays [episodeId] from 10 s before its saved position, with the series
     * [series] for the title, the next episode at the end and "Continuar assistindo". LEFT and
     * RIGHT seek 10 s; BACK saves the position, then calls [onBack]. A refused stream (403) shows
     * the subscribe prompt.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun DoramaItemRow(
        episodeId: String,
        series: String?,
        onSubscribe: () -> Unit,
        onBack: () -> Unit,
        viewModel: DetailViewModel?,
    ) {
        // A supplied view model wins; otherwise the owner-scoped one is reused.
        val vm = viewModel ?: viewModel<DetailViewModel>()
        // Keyed on episodeId and series, so the job restarts when either changes and is cancelled
        // when the route leaves composition.
        LaunchedEffect(episodeId, series, block = BackgroundJob(vm, episodeId, series, null, 2) as suspend CoroutineScope.() -> Unit)
        val state by vm.uiState.collectAsState()
        // Remembered per view model (and onBack), so the same action objects are kept across
        // recompositions rather than rebuilt on each state update.
        val back = remember(vm, onBack) { RunThenCallback(vm, onBack, 0) }
        val seekBack = remember(vm) { JobToggleAction(vm, 1) }
        val seekForward = remember(vm) { JobToggleAction(vm, 2) }
        // The Box only gets key events while focused, so focus is requested once, when the route
        // first composes; focusRequester comes before focusable in the chain because it attaches
        // to the next focus target after it.
        val focus = remember { FocusRequester() }
        BackHandler { back.invoke() }
        LaunchedEffect(Unit) { focus.requestFocus() }
        Box(
            Modifier.fillMaxSize().background(Color.Black).focusRequester(focus).onKeyEvent {
                // Only key-down counts, so one press seeks once rather than again on release;
                // other keys return false and keep their usual handling.
                if (it.type != KeyEventType.KeyDown) return@onKeyEvent false
                when (it.key) {
                    Key.DirectionLeft -> { seekBack.invoke(); true }
                    Key.DirectionRight -> { seekForward.invoke(); true }
                    else -> false
                }
            }.focusable(),
        ) {
            AndroidView({ context -> ActionHandler(vm, 2).invoke(context) as View }, Modifier.fillMaxSize())
            // A zero duration gives a fraction of 0 instead of a NaN or infinite one. Example:
            // position 30 000 ms of 120 000 ms gives 0.25; dragging to 0.5 seeks by 60 000 − 30
            // 000 = 30 000 ms, since seekBy takes a step, not a position.
            val duration = state.durationMs
            ScreenHelpers.mediaSection(
                state,
                true,
                if (duration > 0L) state.positionMs.toFloat() / duration else 0f,
                {},
                { vm.seekBy((it * duration).toLong() - state.positionMs) },
                { vm.seekBy(it as Long) },
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
            )
            // Drawn after the player and the bar, so the prompt covers them.
            if (state.gate) {
                ScreenHelpers.ListSection(onBack, onSubscribe)
            }
            state.error?.let {
                // The error message is the button's label; pressing it runs the remembered
                // JobToggleAction(vm, 0).
                Button(onClick = remember(vm) { JobToggleAction(vm, 0) }, modifier = Modifier.align(Alignment.Center)) {
                    Text(it, color = Colors.Error)
                }
            }
        }
    }

    /**
     * The dorama player's controls over [state]: the bar (seeking by a step in ms with [onSeekBy]),
     * play/pause, the subscribe prompt ([onBack], [onSubscribe]) when gated and a retry on error.
     */
    @Composable
    @JvmStatic
    fun DoramaPlayerContent(state: app.screens.DoramaPlayerUiState, onBack: () -> Unit, onPlayPause: () -> Unit, onSeekBy: (Long) -> Unit, onRetry: () -> Unit, onSubscribe: () -> Unit) {
        // Holds no view model: every action goes to the caller, and the bar turns a dragged
        // fraction into a relative step for onSeekBy the same way the route does.
        Box(Modifier.fillMaxSize()) {
            val duration = state.durationMs
            ScreenHelpers.mediaSection(
                state,
                true,
                if (duration > 0L) state.positionMs.toFloat() / duration else 0f,
                {},
                { onSeekBy((it * duration).toLong() - state.positionMs) },
                { onSeekBy(it as Long) },
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
            )
            // Shares the centre with the retry button; when there is an error the retry, drawn
            // later, sits on top.
            androidx.compose.material3.TextButton(onClick = onPlayPause, modifier = Modifier.align(Alignment.Center)) {
                Text(if (state.isPlaying) "Pausar" else "Reproduzir", color = Colors.TextPrimary)
            }
            if (state.gate) {
                ScreenHelpers.ListSection(onBack, onSubscribe)
            }
            state.error?.let {
                Button(onClick = onRetry, modifier = Modifier.align(Alignment.Center)) {
                    Text(it, color = Colors.Error)
                }
            }
        }
    }
}
