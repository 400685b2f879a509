/*
 * Renders a title's detail page from uiState, picking an error view with a back button, a movie
 * view, a series view or a loading placeholder by the current state's type. Both loaded views
 * derive backgrounds, a type label and a play label. They pass these with slot content to
 * DetailLayout, which creates one FocusRequester and hands it to DelayedAction and HeroBanner. The
 * series view also remembers the chosen season per series id and finds the furthest watched
 * episode from state.resume. Callbacks given at construction are handed down to the child content.
 */
package app.ui.detail2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nav.NavGraphLambda as ComposeLambdaRef
import app.screens.ComposeLambda
import app.ui.detail.ActionLabelButton
import app.ui.detail.CastAndDirectorRow
import app.ui.detail.firstTokenUpper
import app.ui.detail.loadingPlaceholder
import app.ui.detail.nonBlankListOr
import app.ui.effects.Colors
import app.ui.effects.Dimens
import com.doramasbr.tv.R
import com.melrelin.app.core.data.Episode

class DetailScreen(
        val isSeries: Boolean,
        val onBack: () -> Unit,
        val viewModel: StoreViewModel,
        val onPlay: (Any?, Any?, Any?, Any?) -> Any?,
        val context: Context,
        uiState: State<TitleDetailsState>,
        val itemId: Int,
        val onEpisodeClick: (Any?) -> Any?,
        val selectedKey: MutableState<*>,
        selectedSeason: State<Boolean>,
) {
    /**
     * Held as State; this class only reads their value or passes them on. isSeries is the TV
     * flag, onEpisodeClick opens the trailer, selectedKey holds the trailer and selectedSeason the
     * my-list membership.
     */
    val uiState: State<TitleDetailsState> = uiState
    val selectedSeason: State<Boolean> = selectedSeason

    @Composable
    operator fun invoke() {
        // Reading uiState.value inside this composable makes a new state re-run the when; a state
        // that is none of the three handled types shows loadingPlaceholder with isSeries.
        when (val state = uiState.value) {
            is ErrorState2 -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Column holding the message and the back button
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(state.message, color = Colors.textPrimary, style = MaterialTheme.typography.bodyLarge)
                        ActionLabelButton(onBack, stringResource(R.string.action_back))
                    }
                }
            }
            is MovieLoaded -> {
                val resumeMs = state.resumeMs
                val item = state.item
                val details = state.details
                val info = state.info.info
                val backgrounds = nonBlankListOr(info?.backdropPath, details.posterUrl ?: item.posterUrl)
                val playLabel: String
                // Worked example: resumeMs 3,725,000 gives 3725 s, so 1 h, 2 min, 5 s and the
                // label 1:02:05; 65,000 gives 1:05; anything from 1 to 999 ms rounds down to 0:00
                // yet still shows the continue label.
                if (resumeMs > 0L) {
                    var seconds = resumeMs / 1000
                    if (seconds < 0L) {
                        seconds = 0L
                    }
                    val hours = seconds / 3600
                    val minutes = seconds % 3600 / 60
                    val secs = seconds % 60
                    val position =
                            if (hours > 0L) {
                                String.format("%d:%02d:%02d", hours, minutes, secs)
                            } else {
                                String.format("%d:%02d", minutes, secs)
                            }
                    playLabel = stringResource(R.string.detail_continue_at, position)
                } else {
                    playLabel = stringResource(R.string.action_watch)
                }
                val typeLabel = firstTokenUpper(details.genre, stringResource(R.string.detail_kind_movie))
                val title = item.title
                val plot = details.plot
                // Movies pass false for linkBackFocus; the actions slot gets TitleActionsContent
                // with a modifier tied to the layout's FocusRequester, and the sections slot shows
                // director and cast.
                DetailLayout(backgrounds, typeLabel, title, { ComposeLambda(9, state, details)() }, plot, false,
                    { focus ->
                        TitleActionsContent(playLabel, state, viewModel, itemId, onPlay, details, isSeries, onEpisodeClick, selectedKey, selectedSeason)(Modifier.focusRequester(focus))
                    },
                    { CastAndDirectorRow(details.director, details.cast) })
            }
            is SeriesLoaded -> {
                val seriesInfo = state.info
                val item = state.item
                val details = state.details
                val info = seriesInfo.info
                val backgrounds = nonBlankListOr(info?.backdropPath, details.posterUrl ?: item.posterUrl)
                // A null episode map counts as empty, leaving seasons empty and the selected
                // season key null.
                val episodesBySeason = seriesInfo.episodes ?: emptyMap()
                @Suppress("UNCHECKED_CAST")
                val seasons = episodesBySeason.keys.sortedWith(SortComparator(0) as Comparator<String>)
                val seriesId = item.id
                // The season holder is recreated when the series changes, so switching series
                // restarts at its first sorted season, or null when it has none.
                val selectedSeasonKey = remember(seriesId) { mutableStateOf(seasons.firstOrNull()) }
                // A null key, or one not present in the map, yields an empty episode list.
                val episodes = episodesBySeason[selectedSeasonKey.value] ?: emptyList()
                // Rebuilt only when the view model, onPlay, state or context changes; the same
                // instance goes to both the actions and the sections content.
                val playEpisode = remember(viewModel, onPlay, state, context) { ComposeLambdaRef(viewModel, onPlay, state, context) }
                val firstEpisode: Episode? = episodes.firstOrNull()
                // Recomputed only when the state changes; otherwise the earlier result is reused.
                val resumeMark = remember(state) {
                    // Furthest watched episode, ordered by season then episode number
                    episodesBySeason.entries
                            .flatMap { (key, seasonEpisodes) ->
                                seasonEpisodes.map { episode -> Pair(key.toIntOrNull() ?: 0, episode) }
                            }
                            .filter { (_, episode) ->
                                val episodeId = episode.id?.toIntOrNull()
                                // Episodes with a missing or non-numeric id, or with no positive
                                // resume entry, are dropped.
                                episodeId != null && (state.resume[episodeId] ?: 0L) > 0L
                            }
                            .maxByOrNull { (season, episode) -> season * 100000L + (episode.episodeNum ?: 0) }
                }
                // The resume mark may come from any season, but the fallback is only the first
                // episode of the selected season.
                val resumeEpisode = resumeMark?.second ?: firstEpisode
                val playLabel: String
                if (resumeMark != null) {
                    val season = resumeMark.first
                    val episodeNum = resumeMark.second.episodeNum
                    // Example: a mark from key "2" with episodeNum 5 gives the continue label with
                    // 2 and 5; a null episode number shows 0.
                    playLabel = stringResource(R.string.detail_continue_episode, season, episodeNum ?: 0)
                } else {
                    playLabel = stringResource(R.string.action_watch)
                }
                val typeLabel = firstTokenUpper(details.genre, stringResource(R.string.detail_kind_series))
                val title = item.title
                val plot = details.plot
                // True when a resume mark exists or the selected season has at least one episode;
                // this becomes linkBackFocus for the layout.
                val hasEpisode = resumeEpisode != null
                DetailLayout(backgrounds, typeLabel, title, { ComposeLambda(10, state, details)() }, plot, hasEpisode,
                    { focus ->
                        EpisodeActionsContent(playLabel, state, resumeEpisode, viewModel, details, isSeries, onEpisodeClick, selectedKey, playEpisode, selectedSeason)(Modifier.focusRequester(focus))
                    },
                    { TitleDetailsContent(details, seasons, selectedSeasonKey, episodes, state, isSeries, playEpisode)() })
            }
            else -> loadingPlaceholder(isSeries)
        }
    }

    /** The detail page around the hero banner: padding and focus follow the device. */
    @Composable
    private fun DetailLayout(
        backgrounds: List<String>,
        typeLabel: String,
        title: String,
        meta: @Composable () -> Unit,
        plot: String?,
        linkBackFocus: Boolean,
        actions: @Composable (FocusRequester) -> Unit,
        sections: @Composable () -> Unit,
    ) {
        // Remembered without keys, so the same FocusRequester survives recomposition and is shared
        // by DelayedAction and HeroBanner.
        val focus = remember { FocusRequester() }
        // On TV the first action takes the focus once the page is up.
        DelayedAction(isSeries, onBack, focus)
        // isSeries is the constructor flag, not the state type, so a movie page can still get TV
        // padding; the flag is also passed on to HeroBanner.
        HeroBanner(
            backgrounds, title, onBack,
            if (isSeries) Dimens.tvHorizontalPadding else Dimens.phoneHorizontalPadding,
            isSeries, linkBackFocus, typeLabel, meta, plot, actions, focus,
        ) { sections() }
    }
}
