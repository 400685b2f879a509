package app.ui.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.detail2.StoreViewModel
import app.ui.detail2.TitleDetailsLoader
import app.ui.effects.Colors
import app.ui.effects.LocalIsTv
import com.melrelin.app.core.data.StoreKind

/**
 * The "detail/{kind}/{id}" destination: a movie's or a series' page. [onPlay] gets (kind "vod" or
 * "episode", stream id, container extension, series id or -1); [onOpenTrailer] gets the trailer's
 * YouTube address. A null view model takes the screen's own.
 */
@Composable
fun DetailScreen(
    kind: String,
    id: Int,
    onPlay: (String, Int, String?, Int) -> Unit,
    onOpenTrailer: (String) -> Any?,
    onBack: () -> Unit,
    viewModel: StoreViewModel?,
) {
    val vm = viewModel ?: viewModel()
    // Only "series" is a series; any other kind is a movie.
    val storeKind = if (kind == "series") StoreKind.SERIES else StoreKind.MOVIE
    val context = LocalContext.current
    val isTv = LocalIsTv.current
    LaunchedEffect(storeKind, id) { TitleDetailsLoader(storeKind, vm, id).load() }
    val uiState = vm.items.collectAsState()
    // StoreViewModel.loading carries the title's my-list membership.
    val inMyList = vm.loading.collectAsState()
    val trailerState = remember { mutableStateOf<String?>(null) }
    @Suppress("UNCHECKED_CAST")
    val content = remember(vm, onPlay, onOpenTrailer, onBack, isTv, id) {
        app.ui.detail2.DetailScreen(
            isTv, onBack, vm, onPlay as (Any?, Any?, Any?, Any?) -> Any?, context, uiState, id,
            onOpenTrailer as (Any?) -> Any?, trailerState, inMyList,
        )
    }
    Surface(Modifier.fillMaxSize(), color = Colors.Background) {
        content()
    }
}
