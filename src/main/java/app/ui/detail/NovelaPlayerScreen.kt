/*
 * Shows the novela player: a supplied or owner-scoped NovelasPlayerViewModel is started by a job
 * keyed on the episode, its view is hosted through AndroidView, and its state flow decides whether
 * the subscribe prompt or an error is drawn over the video. BACK asks the view model to start
 * saving before the caller's onBack runs.
 */
package app.ui.detail

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.editor.BackgroundJob
import app.nav.ActionHandler
import app.novelas.NovelasPlayerViewModel
import app.ui.effects.Colors
import app.ui.helpers.ScreenHelpers
import kotlinx.coroutines.CoroutineScope

/**
 * Novela player route: plays [episodeId] with the bearer from 10 s before its saved position, and
 * records the novela [short] under "Continuar assistindo". A locked episode (403) shows the
 * subscribe prompt; BACK saves the position, then calls [onBack].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun showUpgradeScreen(
    episodeId: String,
    short: String?,
    onSubscribe: () -> Unit,
    onBack: () -> Unit,
    viewModel: NovelasPlayerViewModel?,
) {
    val vm = viewModel ?: viewModel<NovelasPlayerViewModel>()
    // Keyed on episodeId and short, so the job is cancelled and started again when either changes,
    // and cancelled when the route leaves composition.
    LaunchedEffect(episodeId, short, block = BackgroundJob(vm, episodeId, short, null, 3) as suspend CoroutineScope.() -> Unit)
    val state by vm.state.collectAsState()
    BackHandler {
        // Called before onBack, while this route is still composed and its view model still in
        // use.
        vm.startSaving()
        onBack()
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // AndroidView runs this factory once, when it enters composition, so the player view is
        // kept across recompositions; the Box draws the later children over it.
        AndroidView({ context -> ActionHandler(vm, 4).invoke(context) as View }, Modifier.fillMaxSize())
        if (state.gate) {
            ScreenHelpers.ListSection(onBack, onSubscribe)
        }
        // A null error draws nothing; otherwise the message sits centred above everything else.
        state.error?.let { Text(it, Modifier.align(Alignment.Center), color = Colors.Error) }
    }
}
