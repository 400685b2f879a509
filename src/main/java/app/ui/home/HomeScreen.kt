package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.catalog.HomeViewModel
import com.melrelin.app.core.data.DoramaCard
import com.melrelin.app.core.data.StoreItem

/**
 * The "home" destination. The callbacks open, in order: a movie or series detail (StoreItem), a
 * dorama's detail (its id), the poster URL of a dorama (its poster path), a curta's detail (its
 * id), a curta's player at an episode, a dorama or novela player at (series id, episode id, kind),
 * then search, settings, curtas, the series storefront and favorites. A null view model takes the
 * screen's own.
 */
@Composable
fun HomeScreen(
    onOpenDorama: (StoreItem) -> Any?,
    onOpenDoramaCard: (String) -> Any?,
    doramaPosterUrl: (String) -> Any?,
    onOpenCurtaDetail: (String) -> Any?,
    onOpenCurtaFeed: (String, Int) -> Unit,
    onOpenSerieContinue: (String, String, String) -> Unit,
    onOpenSearch: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenCurtas: () -> Unit,
    onOpenSeries: () -> Unit,
    onOpenFavorites: () -> Unit,
    viewModel: HomeViewModel?,
) {
    val openDorama: (StoreItem) -> Unit = remember(onOpenDorama) { { onOpenDorama(it) } }
    val openDoramaCard: (DoramaCard) -> Unit = remember(onOpenDoramaCard) { { onOpenDoramaCard(it.id) } }
    val posterUrl: (DoramaCard) -> String = remember(doramaPosterUrl) { { doramaPosterUrl(it.posterPath.orEmpty()) as String? ?: "" } }
    val openCurta: (String) -> Unit = remember(onOpenCurtaDetail) { { onOpenCurtaDetail(it) } }
    HomeScreens.homeScreen(
        openDorama, openDoramaCard, posterUrl, openCurta, onOpenCurtaFeed, onOpenSerieContinue,
        onOpenSearch, onOpenSettings, onOpenCurtas, onOpenSeries, onOpenFavorites, viewModel ?: viewModel(),
    )
}
