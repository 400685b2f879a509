package app.ui.detail2

import androidx.compose.runtime.MutableState
import app.ui.detail.CastAndDirectorRow
import app.ui.detail.ListSection
import app.ui.effects.StateSetter
import com.melrelin.app.core.data.TitleDetails

/** Body of a series' detail page: cast and director, then the season and episode list. */
class TitleDetailsContent(
    private val details: TitleDetails,
    private val seasons: List<*>,
    private val selectedSeason: MutableState<String>,
    private val episodes: List<*>,
    private val state: SeriesDetailState,
    private val isCompact: Boolean,
    private val onEpisodeClick: Function1<*, *>,
) : (v.x_2, p0.p_2, Int) -> Unit {

    override fun invoke(scope: v.x_2, composer: p0.p_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            val details = this.details
            val cast: List<String> = details.cast
            CastAndDirectorRow(0, details.director, cast, composer)
            val selectedSeason = this.selectedSeason
            // Read before ListSection so it receives the currently selected season as its value.
            val value = selectedSeason.value
            composer.T(-2046370644)
            val stateChanged = composer.f(selectedSeason)
            var setter = composer.K()
            // StateSetter is rebuilt only when a different selectedSeason state object is passed;
            // a new value in the same state reuses it.
            if (stateChanged || setter === p0.l_2.a) {
                setter = StateSetter(selectedSeason, 11)
                composer.d0(setter)
            }
            val onSeasonSelected = setter as (String) -> Unit
            composer.q(false)
            val state = this.state
            // Title and episode data come from state, not from details.
            val title = state.source.title
            val episodeData = state.episodeData
            ListSection(seasons, value, onSeasonSelected, episodes, title, episodeData, isCompact, onEpisodeClick, composer, 0)
        }
    }
}
