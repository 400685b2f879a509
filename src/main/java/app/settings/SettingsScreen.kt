/*
 * Reads PlayerViewModel's settings and account flows as Compose state and hands the current values
 * to VideoListContent, which fills the LazyColumn's items. Each new emission recomposes the screen
 * with that value. Logout arrives as events on eventFlow, which are collected for as long as the
 * screen stays composed.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.player3.AccountInfo
import app.player3.PlayerViewModel
import app.player3.VideoListContent
import app.ui.effects.Colors
import app.ui.effects.Dimens
import app.ui.effects.LocalDeviceClass
import app.ui.effects.LocalIsTv

/**
 * The settings route: the header with back, then each section. The logout event (after the
 * session is cleared) goes to [onLogout].
 */
@Composable
fun SettingsScreen(onBack: () -> Unit, onLogout: () -> Unit, viewModel: PlayerViewModel = viewModel()) {
    // collectAsState without an initial value starts from the StateFlow's current value, so the
    // first frame already has settings to show.
    val autoplay = viewModel.autoplay.collectAsState().value
    val reduceMotion = viewModel.reduceMotion.collectAsState().value
    val subtitles = viewModel.subtitles.collectAsState().value
    val quality = viewModel.quality.collectAsState().value
    // Until the account has loaded, the section shows the empty account.
    val account = viewModel.pendingUpdates.collectAsState().value ?: AccountInfo("", null, false, null, null, null, null)
    val settings = LocalDeviceClass.current
    val tv = LocalIsTv.current
    // The effect is keyed on the view model, so the collection restarts only for a new instance;
    // every emission calls onLogout, whatever it carries.
    LaunchedEffect(viewModel) { viewModel.eventFlow.collect { onLogout() } }
    Surface(Modifier.fillMaxSize(), color = Colors.Background) {
        LazyColumn(
            contentPadding = PaddingValues(horizontal = if (tv) Dimens.tvHorizontalPadding else Dimens.phoneHorizontalPadding, vertical = if (tv) Dimens.tvVerticalPadding else 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // VideoListContent builds a LazyListScope function, which is applied at once to this
            // column's scope.
            VideoListContent(onBack, account, quality, autoplay, reduceMotion, subtitles, settings, viewModel)(this)
        }
    }
}
