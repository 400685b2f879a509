package app.ui.detail2

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import app.ui.actions.ComposeLambdaRef
import app.screens.ComposeLambda
import app.ui.common.SectionsContent
import app.ui.detail.ActionLabelButton
import app.ui.detail2.DetailScreen as ComposeDetailScreen
import app.ui.detail.firstTokenUpper
import app.ui.detail.loadingPlaceholder
import app.ui.detail.nonBlankListOr
import app.ui.effects.Colors
import com.doramasbr.tv.R
import com.melrelin.app.core.data.Episode
import app.state.h2_2

class DetailScreen(
        val isSeries: Boolean,
        val onBack: () -> Unit,
        val viewModel: StoreViewModel,
        val onPlay: (Any?, Any?, Any?, Any?) -> Unit,
        val context: Context,
        uiState: p0.w0_2<*>,
        val itemId: Int,
        val onEpisodeClick: (Any?) -> Unit,
        val selectedKey: p0.w0_2<*>,
        selectedSeason: p0.w0_2<*>,
) : (Any?, Any?) -> Any? {
    /**
     * Held as h2_2; this class only reads their value or passes them on.
     */
    val uiState: h2_2<*> = uiState
    val selectedSeason: h2_2<*> = selectedSeason

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as p0.p_2
        // Masked flags equal to 2 with composer.B() true take the composer.O() path and draw
        // nothing.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
            composer.O()
        } else {
            // Anything in uiState that is not a DetailUiState, null included, makes this cast
            // throw.
            when (val state = uiState.value as DetailUiState) {
                DetailUiState.Loading -> {
                    composer.T(1320089546)
                    loadingPlaceholder(0, composer, isSeries)
                    composer.q(false)
                }
                is DetailUiState.Error -> {
                    composer.T(1320091842)
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    val boxPolicy = v.n_2.e(b1.b_2.n, false)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = b1.a_2.c(fillModifier, composer)
                    val constructor = z1.j_2.b
                    // Full-size box node
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.g0()
                    }
                    val setMeasurePolicy = z1.j_2.f
                    p0.d_2.U(setMeasurePolicy, boxPolicy, composer)
                    val setLocalMap = z1.j_2.e
                    p0.d_2.U(setLocalMap, localMap, composer)
                    val setCompositeKeyHash = z1.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        kotlin.jvm.internal.k_2.v(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    val setModifier = z1.j_2.d
                    p0.d_2.U(setModifier, materialized, composer)
                    val horizontalAlignment = b1.b_2.w
                    val columnPolicy = v.u_2.a(v.h_2.g(12), horizontalAlignment, composer, 54)
                    val columnKeyHash = composer.P
                    val columnLocalMap = composer.m()
                    val columnMaterialized = b1.a_2.c(b1.n_2.a, composer)
                    // Column node holding the message and the back button
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.g0()
                    }
                    p0.d_2.U(setMeasurePolicy, columnPolicy, composer)
                    p0.d_2.U(setLocalMap, columnLocalMap, composer)
                    if (composer.O || composer.K() != columnKeyHash) {
                        kotlin.jvm.internal.k_2.v(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    p0.d_2.U(setModifier, columnMaterialized, composer)
                    val message = state.message
                    val style: i2.i0 = (composer.k(m0.n1_2.a) as m0.m1_2).g
                    m0.j1_2.b(message, null, Colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530)
                    val backLabel = a.a_2.y(R.string.action_back, composer)
                    ActionLabelButton(0, 12, 0L, onBack, backLabel, null, composer)
                    kotlin.jvm.internal.k_2.z(composer, true, true, false)
                }
                is DetailUiState.Movie -> {
                    composer.T(-2026305800)
                    val resumeMs = state.resumeMs
                    val item = state.item
                    val details = state.details
                    val info = state.info.info
                    // backdropPath goes first; details.posterUrl wins over item.posterUrl when
                    // both are set.
                    val backgrounds = nonBlankListOr(info?.backdropPath, details.posterUrl ?: item.posterUrl)
                    val playLabel: String
                    // Zero or negative resumeMs shows the plain watch label instead of a position.
                    if (resumeMs > 0L) {
                        composer.T(1320112891)
                        var seconds = resumeMs / 1000
                        if (seconds < 0L) {
                            seconds = 0L
                        }
                        // Example: 3723500 ms gives 3723 s, so hours 1, minutes 2, secs 3, shown
                        // as 1:02:03; 90000 ms shows 1:30.
                        val hours = seconds / 3600
                        val minutes = seconds % 3600 / 60
                        val secs = seconds % 60
                        // Hours appear only after at least one full hour; minutes are zero-padded
                        // only in that form.
                        val position =
                                if (hours > 0L) {
                                    String.format("%d:%02d:%02d", hours, minutes, secs)
                                } else {
                                    String.format("%d:%02d", minutes, secs)
                                }
                        playLabel = a.a_2.z(R.string.detail_continue_at, arrayOf<Any>(position), composer)
                    } else {
                        composer.T(1320115259)
                        playLabel = a.a_2.y(R.string.action_watch, composer)
                    }
                    composer.q(false)
                    val typeLabel = firstTokenUpper(details.genre, a.a_2.y(R.string.detail_kind_movie, composer))
                    val title = item.title
                    val meta = x0.f_2.b(-2004184582, ComposeLambda(9, state, details), composer)
                    val plot = details.plot
                    val actionContent = x0.f_2.b(
                            -430709063,
                            MovieActions(playLabel, state, viewModel, itemId, onPlay, details, isSeries, onEpisodeClick, selectedKey, selectedSeason),
                            composer,
                    )
                    val sectionsContent = x0.f_2.b(-110647388, SectionsContent(details, 7), composer)
                    // Movies always pass false where series pass hasEpisode.
                    ComposeDetailScreen(backgrounds, typeLabel, title, meta, plot, isSeries, onBack, false, actionContent, sectionsContent, composer, 905972736, 128)
                    composer.q(false)
                }
                is DetailUiState.Series -> {
                    composer.T(-2024175046)
                    val seriesInfo = state.seriesInfo
                    val item = state.item
                    val details = state.details
                    val info = seriesInfo.info
                    val backgrounds = nonBlankListOr(info?.backdropPath, details.posterUrl ?: item.posterUrl)
                    // A null episode map behaves as empty: no seasons, an empty episode list and a
                    // null starting season.
                    val episodesBySeason = seriesInfo.episodes ?: emptyMap()
                    val seasons = episodesBySeason.keys.sortedWith(SeasonKeyComparator(0))
                    val seriesId = item.id
                    composer.T(1320183955)
                    // The season holder is recreated when idChanged is true or nothing is stored
                    // yet, so switching series restarts at its first sorted season, or null when
                    // it has none.
                    val idChanged = composer.d(seriesId)
                    var rememberedSeason = composer.K()
                    val empty = p0.l_2.a
                    if (idChanged || rememberedSeason === empty) {
                        rememberedSeason = p0.d_2.N(seasons.firstOrNull(), p0.r0_2.o)
                        composer.d0(rememberedSeason)
                    }
                    val selectedSeasonKey = rememberedSeason as p0.w0_2<*>
                    composer.q(false)
                    // A selected key missing from the map, null included, yields an empty list.
                    val episodes = episodesBySeason[selectedSeasonKey.value as String?] ?: emptyList()
                    composer.T(1320190449)
                    // Plain `or` runs every check; `||` would skip the later calls once one
                    // returned true.
                    val playInvalid =
                            composer.h(viewModel) or
                                    composer.f(onPlay) or
                                    composer.h(state) or
                                    composer.h(context)
                    var rememberedPlay = composer.K()
                    if (playInvalid || rememberedPlay === empty) {
                        rememberedPlay = ComposeLambdaRef(viewModel, onPlay, state, context)
                        composer.d0(rememberedPlay)
                    }
                    val playEpisode = rememberedPlay as Function1<*, *>
                    composer.q(false)
                    val firstEpisode: Episode? = episodes.firstOrNull()
                    composer.T(1320211965)
                    val stateChanged = composer.f(state)
                    var rememberedResume = composer.K()
                    // Recomputed only when stateChanged is true or nothing is stored; otherwise
                    // the earlier result is reused.
                    if (stateChanged || rememberedResume === empty) {
                        // Furthest watched episode, ordered by season then episode number
                        rememberedResume = episodesBySeason.entries
                                .flatMap { (key, seasonEpisodes) ->
                                    seasonEpisodes.map { episode -> Pair(key.toIntOrNull() ?: 0, episode) }
                                }
                                .filter { (_, episode) ->
                                    val episodeId = episode.id?.toIntOrNull()
                                    // Episodes whose id is missing or not an integer never count
                                    // as watched; only stored progress above zero does.
                                    episodeId != null && (state.watchProgress[episodeId] ?: 0L) > 0L
                                }
                                .maxByOrNull { (season, episode) -> season * 100000L + (episode.episodeNum ?: 0) }
                        composer.d0(rememberedResume)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val resumeMark = rememberedResume as Pair<Int, Episode>?
                    composer.q(false)
                    // With nothing watched, playback starts at the first episode of the selected
                    // season, which may be null.
                    val resumeEpisode = resumeMark?.second ?: firstEpisode
                    val playLabel: String
                    if (resumeMark != null) {
                        composer.T(-2022600897)
                        val season = resumeMark.first
                        val episodeNum = resumeMark.second.episodeNum
                        // The season shown comes from the watched episode, not the selected tab; a
                        // missing episode number shows as 0.
                        playLabel = a.a_2.z(R.string.detail_continue_episode, arrayOf<Any>(season, episodeNum ?: 0), composer)
                        composer.q(false)
                    } else {
                        composer.T(-2022457057)
                        playLabel = a.a_2.y(R.string.action_watch, composer)
                        composer.q(false)
                    }
                    val typeLabel = firstTokenUpper(details.genre, a.a_2.y(R.string.detail_kind_series, composer))
                    val title = item.title
                    val meta = x0.f_2.b(955408985, ComposeLambda(10, state, details), composer)
                    val plot = details.plot
                    // False only when nothing is watched and the selected season has no episodes.
                    val hasEpisode = resumeEpisode != null
                    val actionContent = x0.f_2.b(
                            -1766082792,
                            SeriesActions(playLabel, state, resumeEpisode, viewModel, details, isSeries, onEpisodeClick, selectedKey, playEpisode, selectedSeason),
                            composer,
                    )
                    val sectionsContent = x0.f_2.b(
                            -1446021117,
                            SeriesSections(details, seasons, selectedSeasonKey, episodes, state, isSeries, playEpisode),
                            composer,
                    )
                    ComposeDetailScreen(backgrounds, typeLabel, title, meta, plot, isSeries, onBack, hasEpisode, actionContent, sectionsContent, composer, 905972736, 0)
                    composer.q(false)
                }
                else -> {
                    composer.T(1320094406)
                    composer.q(false)
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        return Unit
    }
}
