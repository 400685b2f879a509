/*
 * Builds the navigation graph and several list rows and event handlers from one function class
 * whose constructor variant fixes its behaviour. Variant 0 takes a NavGraphBuilder and registers
 * every route. It pairs each route pattern and its typed arguments with a screen lambda, and all
 * of them share one NavController, Context, argument map and callback. Variants 2, 3 and 5 take a
 * LazyListScope and emit genre or filter rows from view-model state. The others handle a tap
 * offset, a short id, an episode or an index. Four untyped fields carry the inputs and are cast
 * back on each invoke.
 */
package app.nav

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.nav.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.doramasbr.tv.R
import com.melrelin.app.core.data.Episode
import com.melrelin.app.core.data.StoreItem
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.screens.CacheResetJob
import app.screens.DoramasUiState
import app.screens.DoramasViewModel
import app.screens.EpisodeRowItems
import app.screens.LoginActionRunner
import androidx.compose.runtime.remember
import app.ui.home.HomeScreens
import app.screens.ListContentType
import app.screens.ListItemContent
import app.screens.WatchHistoryUpdateJob
import app.novelas.NovelaGenres
import app.novelas.NovelasViewModel
import app.shorts.ShortFeed as CurtasFeedState
import app.shorts.CurtasPagerScrollJob
import app.shorts.CurtasUiState
import app.shorts.ShortEpisodeOption as ShortEntry
import app.shorts.ShortsListViewModel
import app.ui.detail2.SeriesLoaded
import app.ui.detail2.StoreViewModel
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.nav.ComposableRoutes as RouteScreen
import app.nav.ComposableRoutes2 as RouteScreenWithCallback
import app.nav.StoreRoute as RouteScreenWithContext

private typealias RouteContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
private typealias LazyItemContent = @Composable LazyItemScope.() -> Unit
private typealias LazyIndexedItemContent = @Composable LazyItemScope.(Int) -> Unit

/** The stages 3 to 22 of NavOptionsBlock type one nav argument each. */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun NavConfigLambda(stage: Int) = NavOptionsBlock(stage) as NavArgumentBuilder.() -> Unit

/**
 * Fields first to fourth hold whatever the chosen variant needs, in an order that differs per
 * variant. invoke casts them back to those types, so a constructor call with the wrong objects
 * only fails when invoked, with a ClassCastException.
 */
class NavGraphLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val variant: Int
) : (Any?) -> Any? {

    /**
     * Stores the arguments out of parameter order (coordinates, onTapRight, tapped, onTapLeft),
     * which is exactly how variant 1 reads first to fourth back. Changing either side alone would
     * swap the two tap actions.
     */
    constructor(
        coordinates: LayoutCoordinates,
        onTapLeft: () -> Any?,
        onTapRight: () -> Any?,
        tapped: MutableState<*>
    ) : this(coordinates, onTapRight, tapped, onTapLeft, 1)

    /**
     * Puts context second and onPlay third, matching how variant 6 unpacks the fields.
     */
    constructor(
        viewModel: StoreViewModel,
        onPlay: (Any?, Any?, Any?, Any?) -> Any?,
        state: SeriesLoaded,
        context: Context
    ) : this(viewModel, context, onPlay, state, 6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // The variant is fixed at construction, so a given instance always takes the same branch.
        // arg must have the type that branch casts it to.
        when (variant) {
            0 -> {
                val navController = first as NavController
                val context = second as Context
                val routeArguments = third as SnapshotStateMap<String, Int>
                val callback = fourth as () -> Unit
                val builder = arg as NavGraphBuilder
                // Each call registers one route and wraps its screen in composableLambdaInstance
                // with its own integer key. The screen itself is picked by the variant number
                // passed to RouteScreen, RouteScreenWithCallback or RouteScreenWithContext.
                builder.composable("splash", content = composableLambdaInstance(1735894274, true, RouteScreen(navController, 2)))
                builder.composable("login", content = composableLambdaInstance(829888377, true, RouteScreen(navController, 5)))
                builder.composable("home", content = composableLambdaInstance(1993469562, true, homeRoute(navController, context)))
                builder.composable("favorites", content = composableLambdaInstance(-1137916549, true, RouteScreen(navController, 7)))
                builder.composable("settings", content = composableLambdaInstance(25664636, true, RouteScreen(navController, 8)))
                builder.composable("guide", content = composableLambdaInstance(1189245821, true, RouteScreen(navController, 9)))
                // Braced segments become named arguments: kind sits in the path, while genre
                // follows the ? as a query argument. Both are typed through NavConfigLambda
                // stages, like every argument in this graph. The shared routeArguments map goes to
                // this screen and to the curtas and novelas list screens.
                builder.composable(
                    "storefront/{kind}?genre={genre}",
                    listOf(navArgument("kind", NavConfigLambda(18)), navArgument("genre", NavConfigLambda(9))),
                    content = composableLambdaInstance(-1942140290, true, RouteScreenWithContext(navController, context, routeArguments, 1))
                )
                builder.composable("search", content = composableLambdaInstance(-778559105, true, RouteScreen(navController, 0)))
                builder.composable(
                    "curtas?genre={genre}",
                    listOf(navArgument("genre", NavConfigLambda(10))),
                    content = composableLambdaInstance(385022080, true, genreRoute(navController, routeArguments))
                )
                builder.composable(
                    "curtas/detail/{id}",
                    listOf(navArgument("id", NavConfigLambda(11))),
                    content = composableLambdaInstance(1548603265, true, RouteScreen(navController, 1))
                )
                // The upgrade, player and upsell routes are the ones that receive the shared
                // callback. This one uses the three-argument constructor with variant 0, while the
                // curtas player uses the two-argument form.
                builder.composable(
                    "curtas/upgrade/{shortId}",
                    listOf(navArgument("shortId", NavConfigLambda(12))),
                    content = composableLambdaInstance(1772856173, true, RouteScreenWithCallback(callback, navController, 0))
                )
                builder.composable(
                    "curtas/player/{shortId}/{ep}",
                    listOf(navArgument("shortId", NavConfigLambda(13)), navArgument("ep", NavConfigLambda(14))),
                    content = composableLambdaInstance(-1358529938, true, RouteScreenWithCallback(navController, callback))
                )
                builder.composable(
                    "novelas?genre={genre}",
                    listOf(navArgument("genre", NavConfigLambda(15))),
                    content = composableLambdaInstance(-194948753, true, RouteScreenWithContext(navController, context, routeArguments, 0))
                )
                builder.composable("novelas/upsell", content = composableLambdaInstance(968632432, true, RouteScreenWithCallback(callback, navController, 2)))
                builder.composable(
                    "novelas/detail/{id}",
                    listOf(navArgument("id", NavConfigLambda(16))),
                    content = composableLambdaInstance(2132213617, true, RouteScreen(navController, 3))
                )
                builder.composable(
                    "novelas/player/{episodeId}?short={short}",
                    listOf(navArgument("episodeId", NavConfigLambda(17)), navArgument("short", NavConfigLambda(19))),
                    content = composableLambdaInstance(-999172494, true, RouteScreenWithCallback(callback, navController, 3))
                )
                builder.composable(
                    "dorama/detail/{id}",
                    listOf(navArgument("id", NavConfigLambda(20))),
                    content = composableLambdaInstance(164408691, true, RouteScreen(navController, 4))
                )
                builder.composable(
                    "dorama/player/{episodeId}?series={series}",
                    listOf(navArgument("episodeId", NavConfigLambda(21)), navArgument("series", NavConfigLambda(22))),
                    content = composableLambdaInstance(1327989876, true, RouteScreenWithCallback(callback, navController, 4))
                )
                builder.composable("dorama/upsell", content = composableLambdaInstance(-1803396235, true, RouteScreenWithCallback(callback, navController, 5)))
                builder.composable(
                    "detail/{kind}/{id}",
                    listOf(navArgument("kind", NavConfigLambda(3)), navArgument("id", NavConfigLambda(4))),
                    content = composableLambdaInstance(-639815050, true, detailRoute(navController, context))
                )
                // Four arguments are each typed separately: kind and id in the path, ext and sid
                // in the query.
                builder.composable(
                    "player/{kind}/{id}?ext={ext}&sid={sid}",
                    listOf(
                        navArgument("kind", NavConfigLambda(5)),
                        navArgument("id", NavConfigLambda(6)),
                        navArgument("ext", NavConfigLambda(7)),
                        navArgument("sid", NavConfigLambda(8))
                    ),
                    content = composableLambdaInstance(-810832756, true, RouteScreen(navController, 6))
                )
            }
            1 -> {
                val coordinates = first as LayoutCoordinates
                val onTapLeft = fourth as () -> Any?
                val onTapRight = second as () -> Any?
                val tapped = third as MutableState<Boolean>
                // The high 32 bits of the packed size hold the width; a tap on the left half runs the left action.
                if ((arg as Offset).x < coordinates.size.width / 2.0f) {
                    // With a width of 1920 px, a tap at x = 900 is below 960 and runs onTapLeft; a
                    // tap at x = 960 or more runs onTapRight.
                    onTapLeft()
                } else {
                    onTapRight()
                }
                // Set after either action, so the flag becomes true on every tap, left or right.
                tapped.value = true
            }
            2 -> {
                val viewModel = first as DoramasViewModel
                val scope = second as CoroutineScope
                val listState = third as LazyListState
                val uiState = fourth as MutableState<*>
                val lazyRow = arg as LazyListScope
                lazyRow.item { HomeScreens.sectionLabel("Todos", (uiState.value as DoramasUiState).selectedGenre == null, remember(viewModel, scope, listState) { LoginActionRunner(viewModel, null, scope, listState, 2) }) }
                // The genre list is read once here, so the count and the providers below all work
                // from the same list during this pass.
                val items = (uiState.value as DoramasUiState).genres
                // Maps each position to itself and ignores the item. It is handed to
                // ListContentType together with the list.
                val keySelector = { index: Int, _: Any? -> index }
                // Arguments follow the LazyListScope.items order: count, key provider,
                // content-type provider, then item content. The item content builds an
                // EpisodeRowItems for each index and draws it in the item scope.
                lazyRow.items(
                    items.size,
                    ListContentType(27, keySelector, items),
                    ListContentType(items, 2),
                    { i -> EpisodeRowItems(items, viewModel, scope, listState, uiState as MutableState<DoramasUiState>, 1)(this, i) }
                )
            }
            // Same row shape as variant 2 but with no leading entry. The list is the fixed
            // NovelaGenres.all rather than UI state, and the selection is held in the passed
            // state.
            3 -> {
                val viewModel = first as NovelasViewModel
                val scope = second as CoroutineScope
                val listState = third as LazyListState
                val selected = fourth as MutableState<*>
                val lazyRow = arg as LazyListScope
                val genres = NovelaGenres.all
                val keySelector = { index: Int, _: Any? -> index }
                lazyRow.items(
                    genres.size,
                    ListContentType(25, keySelector, genres),
                    ListContentType(genres, 12),
                    { i -> ListItemContent(genres, viewModel, scope, listState, selected, 3)(this, i) }
                )
            }
            4 -> {
                val scope = first as CoroutineScope
                val feedState = second as MutableState<*>
                val pagerState = third as PagerState
                val visible = fourth as MutableState<Boolean>
                val shortId = arg as Int
                val iterator = (feedState.value as CurtasFeedState).episodes.iterator()
                // Counts the entries passed over. It ends as the position of the first episode
                // whose number equals shortId, or -1 when none matches.
                var index = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    // For episodes numbered 4, 5 and 6 with shortId 6, the loop steps past two
                    // entries and stops with index 2. An empty list gives -1 at once.
                    if ((iterator.next() as ShortEntry).number == shortId) {
                        break
                    }
                    index++
                }
                // No scroll is launched when the id is absent, yet the visible flag below is
                // cleared in both cases.
                if (index >= 0) {
                    // The scroll runs in a coroutine on scope, so this handler returns before the
                    // pager has moved.
                    scope.launch { with(CurtasPagerScrollJob(0, pagerState, index)) { run() } }
                }
                visible.value = false
            }
            // Builds the filter row from CurtasUiState.filters. Each item gets the same uiState,
            // viewModel, scope and listState.
            5 -> {
                val uiState = first as MutableState<*>
                val viewModel = second as ShortsListViewModel
                val scope = third as CoroutineScope
                val listState = fourth as LazyListState
                val lazyRow = arg as LazyListScope
                val items = (uiState.value as CurtasUiState).filters
                val keySelector = { index: Int, _: Any? -> index }
                lazyRow.items(
                    items.size,
                    ListContentType(8, keySelector, items),
                    ListContentType(items, 23),
                    { i -> ListItemContent(items, viewModel, scope, listState, uiState, 5)(this, i) }
                )
            }
            6 -> {
                val viewModel = first as StoreViewModel
                val onPlay = third as (Any?, Any?, Any?, Any?) -> Any?
                val state = fourth as SeriesLoaded
                val context = second as Context
                val episode = arg as Episode
                // A null id, or one that is not a whole number, yields null and leads to the toast
                // instead of playback. For example, "42" gives 42 and "4a" gives null.
                val episodeId = episode.id?.toIntOrNull()
                if (episodeId != null) {
                    // Watch history is updated only when the view model has a current item, but
                    // playback below starts either way.
                    val currentItem: StoreItem? = viewModel.currentItem
                    if (currentItem != null) {
                        // Launched in viewModelScope, so the update is tied to the view model's
                        // lifetime rather than to this call.
                        viewModel.viewModelScope.launch(block = WatchHistoryUpdateJob(viewModel, currentItem, episodeId))
                    }
                    // onPlay receives the literal kind "episode", the parsed id, the episode's
                    // container extension and the id of the loaded series.
                    onPlay("episode", episodeId, episode.containerExtension, state.item.id)
                } else {
                    Toast.makeText(context, context.getString(R.string.toast_episode_unavailable), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // The default branch records the chosen index, sets the visible flag, then starts
                // a reset of the list in a coroutine.
                val scope = first as CoroutineScope
                val selectedIndex = second as MutableIntState
                val visible = third as MutableState<Boolean>
                val listState = fourth as LazyListState
                // arg must be an Int here; any other type throws a ClassCastException before any
                // state changes.
                selectedIndex.intValue = arg as Int
                visible.value = true
                scope.launch(block = CacheResetJob(listState, null, 19))
            }
        }
        // Every branch ends here, so the result is always Unit whatever the variant.
        return Unit
    }
}
