package app.ui.detail2

import androidx.compose.runtime.MutableState
import app.ui.detail.CastAndDirectorRow
import app.ui.detail.ListSection
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melrelin.app.core.data.Episode
import com.melrelin.app.core.data.TitleDetails

/** Body of a series' detail page: cast and director, then the season and episode list. */
class TitleDetailsContent(
    private val details: TitleDetails,
    private val seasons: List<String>,
    private val selectedSeason: MutableState<String?>,
    private val episodes: List<Episode>,
    private val state: SeriesLoaded,
    private val isCompact: Boolean,
    private val onEpisodeClick: (Any?) -> Any?,
) {

    @Composable
    operator fun invoke() {
        val details = this.details
        val cast: List<String> = details.cast
        CastAndDirectorRow(details.director, cast)
        val selectedSeason = this.selectedSeason
        // Read before ListSection so it receives the currently selected season as its value.
        val value = selectedSeason.value
        // The setter is rebuilt only when a different selectedSeason state object is passed;
        // a new value in the same state reuses it.
        val onSeasonSelected = remember(selectedSeason) { { season: String -> selectedSeason.value = season } }
        val state = this.state
        // Title and episode data come from state, not from details.
        val title = state.item.title
        val episodeData = state.resume
        ListSection(seasons, value, onSeasonSelected, episodes, title, episodeData, isCompact) { onEpisodeClick(it) }
    }
}
