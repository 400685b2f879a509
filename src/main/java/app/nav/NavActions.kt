/*
 * Provides small factories that return ready-made lambdas for Compose hooks: navigation and click
 * handlers, a focus handler, DisposableEffect bodies, a graphics-layer block, lazy-grid content
 * and slider handlers. The effect factories create a listener or observer when the effect starts,
 * attach it, and pass that same instance to the returned disposable result, so attach and disposal
 * refer to one object. Shared state reaches these lambdas through MutableState and MutableIntState
 * arguments, which they read or write each time they run rather than when they are created.
 */
package app.nav

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.navigation.NavController
import androidx.compose.material3.OutlinedButton
import app.guide.GuideUiState
import app.loading.DisposeCallback
import app.novelas.NovelasPlayerViewModel
import app.player.PlayerEventRouter
import app.player2.PlayerViewModel
import app.screens.DetailViewModel
import app.shorts.CurtasLockedBadge
import app.shorts.ActiveState as ShortsUiState
import app.shorts.ShortsViewModel
import app.ui.effects.AnimatorScaleObserver
import app.ui.nav.ObserverDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Navigates to the Dorama player for [episodeId]; the series parameter is added only when [series] isn't blank.
 */
private fun NavController.navigateSeries(episodeId: String, series: String) {
    // isBlank is true for both empty and whitespace-only text, so in either case the route has no
    // query. For example, episode "42" with series "abc" becomes "dorama/player/42?series=abc".
    if (series.isBlank()) {
        navigate("dorama/player/$episodeId")
    } else {
        navigate("dorama/player/$episodeId?series=$series")
    }
}

/**
 * Fixes series when the handler is created; each click navigates with the episode id it receives.
 */
fun doramaEpisodeClick(navController: NavController, series: String): (String) -> Unit = { episodeId ->
    navController.navigateSeries(episodeId, series)
}

/** Brings the element into view once it gains focus. */
@OptIn(ExperimentalFoundationApi::class)
fun bringIntoViewOnFocus(scope: CoroutineScope, requester: BringIntoViewRequester): (FocusState) -> Unit =
    { focusState ->
        if (focusState.isFocused) {
            // bringIntoView suspends, so it is launched in the given scope instead of running
            // inside the focus callback. A loss of focus does nothing.
            scope.launch { requester.bringIntoView() }
        }
    }

/** Watches the system animator duration scale while the effect is active. */
fun animatorScaleEffect(
    context: Context,
    animatorScale: MutableState<Boolean>,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val contentResolver = context.contentResolver
    val handler = Handler(Looper.getMainLooper())
    val observer = AnimatorScaleObserver(context, animatorScale, handler)
    contentResolver.registerContentObserver(Settings.Global.getUriFor("animator_duration_scale"), false, observer)
    DisposeCallback(5, contentResolver, observer)
}

/**
 * Each time the effect starts, it creates a new router and adds it to the player, and the
 * disposable result keeps that exact instance.
 */
fun playerListenerEffect(
    player: Player,
    playerState: MutableState<Boolean>,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val listener = PlayerEventRouter(playerState, 0)
    player.addListener(listener)
    DisposeCallback(6, player, listener)
}

/**
 * The order of ObserverDisposable's arguments differs from the detail and shorts effects, and must
 * match what ObserverDisposable accepts.
 */
fun novelasLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    viewModel: NovelasPlayerViewModel,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val observer = PlayerLifecycleObserver(viewModel, 2)
    lifecycleOwner.lifecycle.addObserver(observer)
    ObserverDisposable(lifecycleOwner, observer, viewModel, 1)
}

/** Reports the id of the guide category at the clicked index, if there is one. */
fun guideCategoryClick(
    uiState: MutableState<GuideUiState>,
    onCategoryClick: (String) -> Unit,
): (Int) -> Unit = { index ->
    val category = uiState.value.categories.getOrNull(index)
    if (category != null) {
        // getOrNull returns null for a negative or out-of-range index, so such a click is ignored
        // instead of throwing. The categories are read from uiState when the click happens.
        onCategoryClick(category.id)
    }
}

/** Applies two animated values to the graphics layer. */
fun layerValues(first: State<Float>, second: State<Float>): GraphicsLayerScope.() -> Unit = {
    alpha = first.value
    scaleX = second.value
}

/**
 * Works like the novelas effect, with a PlayerViewModel and the numbers 3 and 3.
 */
fun playerLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    viewModel: PlayerViewModel,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val observer = PlayerLifecycleObserver(viewModel, 3)
    lifecycleOwner.lifecycle.addObserver(observer)
    ObserverDisposable(lifecycleOwner, observer, viewModel, 3)
}

/**
 * Every value change is followed at once by onChangeFinished, in that order, so each change is
 * treated as finished.
 */
fun valueChangeThen(onValueChange: (Float) -> Unit, onChangeFinished: () -> Unit): (Float) -> Unit = { value ->
    onValueChange(value)
    onChangeFinished()
}

/**
 * Here the view model comes first in ObserverDisposable's arguments, unlike the novelas and player
 * effects.
 */
fun detailLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    viewModel: DetailViewModel,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val observer = PlayerLifecycleObserver(viewModel, 4)
    lifecycleOwner.lifecycle.addObserver(observer)
    ObserverDisposable(viewModel, lifecycleOwner, observer, 4)
}

/** Forwards the selection and counts it. */
fun selectAndCount(onSelect: (Int) -> Unit, selectionCount: MutableIntState): (Int) -> Unit = { index ->
    onSelect(index)
    selectionCount.intValue = selectionCount.intValue + 1
}

/**
 * Has the same argument order as the detail effect, with the number 5 in both places.
 */
fun shortsLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    viewModel: ShortsViewModel,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val observer = PlayerLifecycleObserver(viewModel, 5)
    lifecycleOwner.lifecycle.addObserver(observer)
    ObserverDisposable(viewModel, lifecycleOwner, observer, 5)
}

/**
 * Episode numbers serve as item keys, so they must be unique: a lazy grid throws on duplicate
 * keys. The click reports the episode number, not its position in the grid.
 */
fun shortsGrid(uiState: ShortsUiState, onItemClick: (Int) -> Unit): LazyGridScope.() -> Unit = {
    items(uiState.episodes, key = { it.number }) { item ->
        OutlinedButton(onClick = { onItemClick(item.number) }) { CurtasLockedBadge(item.number, item.current, item.locked)() }
    }
}

/** Seeks to [fraction] of the duration (clamped to 0..1) when the duration is known, then counts the seek. */
fun seekToFraction(viewModel: ShortsViewModel, seekCount: MutableIntState): (Float) -> Unit = { fraction ->
    val player = viewModel.player
    val duration = player.duration
    if (duration > 0L) {
        // A duration of zero or less, including Media3's negative unset value, skips the seek. For
        // example, fraction 0.25 with duration 200000 gives position 50000, and fraction 1.5 is
        // clamped to 1, which gives the full duration.
        val position = (fraction.coerceIn(0.0f, 1.0f) * duration).toLong()
        // The seek comes before the state update, so progressState holds the target position
        // rather than waiting for the player to report it.
        player.seekTo(position)
        // The count is increased after the if block, so it counts every call, including calls
        // where no seek happened.
        viewModel.progressState.update { it.copy(position = position) }
    }
    seekCount.intValue = seekCount.intValue + 1
}
