package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.novelas.NovelasViewModel2
import app.screens.NovelaDetailContentLambda
import app.data.AuthRepositoryProvider
import app.ui.effects.Colors

/** Screens reached from the navigation graph; each member is one destination's content. */
object ContentScreens {
    /**
     * Novela detail: poster, synopsis and Watch, or Subscribe when the first episode is locked.
     * Watch opens the player with (episodeId, novelaId), Subscribe goes to onUpsell, the genre to
     * onGenre (the novelas list of that genre).
     */
    @Composable
    @JvmStatic
    fun DetailScreen(
        id: String,
        onPlay: (String, String) -> Unit,
        onUpsell: () -> Unit,
        onGenre: (String) -> Unit,
        onBack: () -> Unit,
        viewModel: NovelasViewModel2 = viewModel(),
    ) {
        LaunchedEffect(id) { viewModel.loadNovela(id) }
        val uiState = viewModel.state.collectAsState()
        NovelaDetailContentLambda(viewModel, uiState, onUpsell, onPlay, id, onGenre, onBack)()
    }

    /**
     * Splash: decides the first screen once, from the saved session: "home" when a session is
     * saved, else "login". onDecide navigates there and pops splash.
     */
    @Composable
    fun DecisionScreen(onDecide: (String) -> Unit) {
        val context = LocalContext.current
        LaunchedEffect(Unit) {
            val session = AuthRepositoryProvider.sessionRepository(context).current()
            onDecide(if (session != null) "home" else "login")
        }
        Box(Modifier.fillMaxSize().background(Colors.Background))
    }
}
