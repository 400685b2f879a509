/*
 * Renders one of several small Compose pieces, picked at call time by the integer kind, with the
 * untyped slots first and second cast to whatever that branch expects. Poster branches pass a
 * title and an image string to PosterCard. Section branches pass a title, items and a click
 * callback to SectionWithItems. Detail branches build a rating row, and the rest draw a time
 * label, a switch or a settings button. A caller must pair each kind with values of matching
 * types, since a cast throws on a mismatch, and the toggle branches write straight back into the
 * MutableState they are given.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.catalog.HomeTrilha
import app.catalog.HomeUiState
import androidx.compose.material3.Switch
import login.LoginUiState
import app.novelas.NovelaListItem
import app.player.formatTime
import app.player3.PlayerViewModel
import app.ui.detail.StoreUnavailableMessage
import app.ui.detail.showRatingAndGenres
import app.ui.detail2.MovieLoaded
import app.ui.detail2.SeriesLoaded
import app.ui.effects.Colors
import app.ui.home.HomeScreens.Companion.posterCard as PosterCard
import app.ui.home.HomeScreens.Companion.sectionWithItems as SectionWithItems
import com.doramasbr.tv.R
import com.melrelin.app.core.data.DoramaDetail
import com.melrelin.app.core.data.Novela
import com.melrelin.app.core.data.ShortDetail
import com.melrelin.app.core.data.TitleDetails

/**
 * Composable content whose layout is chosen by [kind]; [first] and [second]
 * are the values that content reads.
 */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any kind outside 0 to 9, such as 10 or -1, falls to the else branch and is treated as a
        // series detail.
        when (kind) {
            9 -> {
                val item = first as MovieLoaded
                val details = second as TitleDetails
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The unavailable notice is drawn before the rating and genres in the same
                    // row, and only when the item is not available.
                    if (!item.item.available) {
                        StoreUnavailableMessage()
                    }
                    // listOfNotNull drops missing parts, so a year with no duration label and no
                    // genre yields a one-entry list.
                    showRatingAndGenres(
                        details.rating,
                        listOfNotNull(details.year, details.durationLabel, details.genre)
                    )
                }
            }
            0 -> {
                // Kinds 0, 5 and 8 differ only in the type that first is cast to, and second
                // carries the image string in each.
                PosterCard(
                    (first as DoramaDetail).name,
                    second as String,
                    Modifier.fillMaxSize(),
                    ContentScale.Crop,
                    false
                )
            }
            1 -> {
                val state = first as DoramaPlayerUiState
                val bufferedProgress = second as MutableFloatState
                // toLong truncates the product, so a fraction of 0.5 with durationMs of 120000
                // gives formatTime(60000) on the left and formatTime(120000) on the right.
                Text(
                    formatTime(
                        (bufferedProgress.floatValue * state.durationMs).toLong()
                    ) + " / " + formatTime(
                        state.durationMs
                    ),
                    Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                    color = Colors.playerTimeText,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            2 -> {
                // Reading value during composition makes this section recompose when the home
                // state changes, and first supplies the click callback.
                SectionWithItems(
                    stringResource(R.string.row_curtas_alta),
                    (second as MutableState<HomeUiState>).value.curtasEmAlta,
                    first as (Any) -> Unit
                )
            }
            3 -> {
                val trilha = first as HomeTrilha
                // The roles are swapped relative to kind 2: first holds the section and second
                // holds the callback.
                SectionWithItems(
                    trilha.title, trilha.items, second as (Any) -> Unit
                )
            }
            4 -> {
                val newAdult = first as LoginUiState
                val adultConfirmed = second as MutableState<Boolean>
                val checked = adultConfirmed.value
                val enabled = !newAdult.loading
                // The lambda is remembered without keys, so it is kept across recompositions, and
                // each call flips the confirmed flag.
                val onToggle = remember {
                    { adultConfirmed.value = !adultConfirmed.value }
                }
                // The switch is disabled while the login state reports loading.
                Switch(checked, { onToggle() }, enabled = enabled)
            }
            5 -> {
                PosterCard(
                    (first as Novela).title,
                    second as String,
                    Modifier.fillMaxSize(),
                    ContentScale.Crop,
                    false
                )
            }
            6 -> {
                val item = first as NovelaListItem
                val url = second as String
                // Unlike kinds 0, 5 and 8, this poster sits inside a Box that fills the available
                // space.
                Box(Modifier.fillMaxSize()) {
                    PosterCard(
                        item.title,
                        url,
                        Modifier.fillMaxSize(),
                        ContentScale.Crop,
                        false
                    )
                }
            }
            7 -> {
                val model = first as PlayerViewModel
                val playbackSpeed = second as MutableState<Boolean>
                // Keyed on the model, the click lambda is rebuilt only when a different model
                // instance arrives, and each click flips the Boolean in second.
                val onClick = remember(model) {
                    { playbackSpeed.value = !playbackSpeed.value }
                }
                Button(onClick) {
                    Icon(Icons.Default.Settings, contentDescription = null)
                }
            }
            8 -> {
                PosterCard(
                    (first as ShortDetail).title,
                    second as String,
                    Modifier.fillMaxSize(),
                    ContentScale.Crop,
                    false
                )
            }
            else -> {
                val item = first as SeriesLoaded
                val details = second as TitleDetails
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (!item.item.available) {
                        StoreUnavailableMessage()
                    }
                    val rating = details.rating
                    showRatingAndGenres(
                        rating,
                        buildList<String> {
                            // Entries are added in a fixed order of year, then seasons, then
                            // episodes, each only when present.
                            details.year?.let { add(it) }
                            // Counts of zero or less are left out of the list
                            details.seasonCount?.takeIf { it > 0 }?.let {
                                // A count of 3 is passed both as the plural quantity and as the
                                // format argument.
                                add(pluralStringResource(R.plurals.detail_seasons, it, it))
                            }
                            details.episodeCount?.takeIf { it > 0 }?.let {
                                add(pluralStringResource(R.plurals.detail_episodes, it, it))
                            }
                        }
                    )
                }
            }
        }
    }
}
