package app.ui.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.catalog.HomeViewModel
import com.melrelin.app.core.data.DoramaCard
import com.melrelin.app.core.data.StoreItem

/**
 * The "home" destination. The callbacks open, in order: a movie or series detail, a dorama's
 * detail, (poster URL of a dorama), a curta's detail, a curta's player at an episode, a dorama or
 * novela player at (series id, episode id, kind), then search, settings, curtas, the series
 * storefront and favorites. A null view model takes the screen's own.
 */
@Composable
fun HomeScreen(
    onOpenDorama: (StoreItem) -> Unit,
    onOpenDoramaCard: (DoramaCard) -> Unit,
    doramaPosterUrl: (DoramaCard) -> String,
    onOpenCurtaDetail: (String) -> Unit,
    onOpenCurtaFeed: (String, Int) -> Unit,
    onOpenSerieContinue: (String, String, String) -> Unit,
    onOpenSearch: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenCurtas: () -> Unit,
    onOpenSeries: () -> Unit,
    onOpenFavorites: () -> Unit,
    viewModel: HomeViewModel?,
) {
    HomeScreens.homeScreen(
        onOpenDorama, onOpenDoramaCard, doramaPosterUrl, onOpenCurtaDetail, onOpenCurtaFeed, onOpenSerieContinue,
        onOpenSearch, onOpenSettings, onOpenCurtas, onOpenSeries, onOpenFavorites, viewModel ?: viewModel(),
    )
}
