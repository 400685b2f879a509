package app.ui.toggle

import app.screens.DetailContentLambda
import app.screens.DispatchAction
import app.screens.DoramaDetailViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.detail2.LoginContentLambda
import app.ui.effects.LocalIsTv
import login.LoginViewModel

/** Screens reached from the navigation graph; each member is one destination's content. */
object Toggle {

    /**
     * Dorama detail route: loads the series [id]. Watch plays its first episode through [onPlay]
     * (with no episode, [onUpsell]); the genre chip opens the series storefront of that genre.
     */
    @Composable
    @JvmStatic
    fun toggleItem(
        id: String,
        onPlay: (String) -> Unit,
        onUpsell: () -> Unit,
        onGenre: (String) -> Unit,
        onBack: () -> Unit,
        viewModel: DoramaDetailViewModel = viewModel(),
    ) {
        LaunchedEffect(id) { viewModel.loadDetail(id) }
        val uiState = viewModel.state.collectAsState()
        DetailContentLambda(viewModel, { DispatchAction(it, onPlay, onUpsell, 0).invoke() }, {}, onGenre, onBack, uiState, id)()
    }
    /**
     * Login: the responsive login layout (side by side and compact on TV). When the view model
     * reports success the session is already saved, and onLoggedIn opens home with login popped.
     */
    @Composable
    fun toggleBar(onLoggedIn: () -> Unit) {
        val viewModel: LoginViewModel = viewModel()
        val uiState = viewModel.state.collectAsState()
        val isTv = LocalIsTv.current
        val success = uiState.value.success
        LaunchedEffect(success) {
            if (success) onLoggedIn()
        }
        LoginContentLambda(isTv, if (isTv) 48f else 20f, viewModel, uiState)
    }
}
