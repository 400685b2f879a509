/*
 * Renders one Home block from a single object whose meaning depends on an integer kind. Each
 * secondary constructor packs its arguments into the same two untyped slots, an action slot and a
 * flag. The detail constructor fixes kind 2 and the list constructor fixes kind 3, while the state
 * constructor takes its kind from the caller. Content reads the kind and casts the slots back to
 * the types that kind expects, so each branch's casts must match the slot order its constructor
 * used.
 */
package app.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.common.StoreGrid
import app.ui.components.GenreChip
import app.ui.components.StatusBadge
import app.ui.effects.Colors
import app.ui.effects.Dimens
import app.ui.home.HomeScreens.Companion.qualityGate as HomeSection
import app.ui.home.ShortPoster
import app.ui.home.ShortsRow
import com.doramasbr.tv.R
import com.melrelin.app.core.data.ShortDetail
import com.melrelin.app.core.data.StoreKind

/**
 * Renderiza um item da Home conforme o tipo do bloco.
 */
internal class ContentItemRenderer private constructor(
    private val renderKind: Int,
    private val first: Any?,
    private val second: Any?,
    private val onAction: Any,
    private val flag: Boolean,
) {
    /**
     * Detail layout: first holds the detail, second the poster URL and onAction the genre click
     * handler, and flag controls the status badge.
     */
    constructor(
        detail: ShortDetail,
        posterUrl: String,
        onGenreClick: (String) -> Unit,
        showBadge: Boolean,
    ) : this(2, detail, posterUrl, onGenreClick, showBadge)

    /**
     * Kind 3 is handled by the else branch of Content, so any kind other than 0, 1 or 2 also
     * renders the store grid.
     */
    constructor(
        items: List<*>,
        storeKind: StoreKind,
        flag: Boolean,
        onItemClick: Function1<*, *>,
    ) : this(3, items, storeKind, onItemClick, flag)

    /**
     * The slots are reordered here: callback goes to first and uiState to second. Only kinds 0 and
     * 1 read the slots in this order, so other kinds passed here would fail at the casts in
     * Content.
     */
    constructor(
        flag: Boolean,
        onAction: Function1<*, *>,
        callback: Function<*>,
        uiState: State<HomeUiState>,
        renderKind: Int,
    ) : this(renderKind, callback, uiState, onAction, flag)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // The branch is picked from renderKind alone, and the slot contents are not checked before
        // they are cast.
        when (renderKind) {
            0 -> {
                val onOpen = first as (ShortDetail, Boolean) -> Unit
                val uiState = second as State<HomeUiState>
                // Reading the State's value here subscribes this composition to it, so new
                // shortItems trigger recomposition.
                val items = uiState.value.shortItems
                // Adapts the two-argument opener to ShortsRow's one-argument select by always
                // passing false. remember keyed on onOpen keeps the same lambda until onOpen
                // changes.
                val onSelect = remember(onOpen) { { item: ShortDetail -> onOpen(item, false) } }
                ShortsRow(items, flag, onAction as (ShortDetail) -> Unit, onSelect)
            }
            // FeaturedCarousel gets the State itself rather than its value, so the read happens
            // inside the carousel.
            1 -> HomeSection(1) {
                FeaturedCarousel(
                    flag,
                    onAction as (ShortDetail) -> Unit,
                    first as (ShortDetail) -> Unit,
                    second as State<HomeUiState>,
                )
            }
            2 -> {
                val detail = first as ShortDetail
                val posterUrl = second as String
                val onGenreClick = onAction as (String) -> Unit
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Surface(
                        modifier = Modifier.width(120.dp).aspectRatio(0.6666667f),
                        shape = RoundedCornerShape(Dimens.posterCorner),
                        color = Colors.posterBackground,
                    ) {
                        ShortPoster(detail, posterUrl)
                    }
                    // weight(1f) gives the text column all the row width left after the 120dp
                    // poster and the 16dp gap.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Gênero vazio ou só com espaços não vira chip
                        val genre = detail.genre?.takeIf { it.isNotBlank() }
                        if (genre != null) {
                            // Keyed on both the handler and the genre, so the click lambda is
                            // rebuilt only when either changes. It passes the genre string
                            // unchanged.
                            val onClick = remember(onGenreClick, genre) { { onGenreClick(genre) } }
                            GenreChip(genre, onClick)
                        }
                        // Long titles are cut at three lines and end with an ellipsis.
                        Text(
                            detail.title,
                            color = Colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The episode count is formatted into the string resource.
                            Text(
                                stringResource(R.string.curtas_episode_count, detail.episodeCount),
                                color = Colors.textSecondary,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // In this branch flag decides whether the status badge shows. The
                            // other branches only pass flag on.
                            if (flag) StatusBadge()
                        }
                    }
                }
            }
            else -> StoreGrid(
                first as List<*>,
                second as StoreKind,
                flag,
                onAction as Function1<*, *>,
            )
        }
    }
}
