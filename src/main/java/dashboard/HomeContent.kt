/*
 * Builds the home screen from a HomeUiState and turns each tap into one of the navigation
 * callbacks the caller passes in. homeContent puts one of three bodies into a full-size Box. While
 * loading or after an error with nothing to show, it draws a placeholder view. Otherwise it draws
 * a LazyColumn of keyed items, and each optional section appears only when its list has entries.
 * When state.promo is set, the promo is drawn last in the same Box so it lies over the page.
 * continueWatchingCard turns one CatalogItem into a poster card whose click callback depends on
 * the item's subtype.
 */
package dashboard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.catalog.CatalogItem
import app.catalog.Curta
import app.catalog.DoramaItem
import app.catalog.HomeUiState
import app.catalog.HomeViewModel
import app.catalog.SerieItem
import app.ui.effects.Colors
import app.ui.effects.Dimens
import app.ui.focusScale
import app.ui.home.HomeScreens
import com.doramasbr.tv.R
import com.melrelin.app.core.data.DoramaCard
import com.melrelin.app.core.data.StoreItem

/**
 * The home page: header with the sections, the hero, "Continuar assistindo", "Curtas em alta",
 * the doramas and the trilhas; the one-time promo is drawn over it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun homeContent(
    isEmpty: Boolean,
    viewModel: HomeViewModel,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    isTv: Boolean,
    onNavigate: (Int) -> Unit,
    onOpenSearch: () -> Unit,
    onOpenSettings: () -> Unit,
    state: HomeUiState,
    onOpenDorama: (StoreItem) -> Unit,
    onOpenCurtaFeed: (String, Int) -> Unit,
    onOpenSerieContinue: (String, String, String) -> Unit,
    onOpenCurtaDetail: (String) -> Unit,
    doramaPosterUrl: (DoramaCard) -> String,
    onOpenDoramaCard: (DoramaCard) -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        // The placeholder bodies need isEmpty as well, so once there is content the list stays on
        // screen during a reload or after a failed one.
        if (state.loading && isEmpty) {
            HomeScreens.spacerSection()
        } else if (state.error != null && isEmpty) {
            // Only the nullness of state.error is checked. The shown title is always the generic
            // error string, and the action retries through loadContent().
            HomeScreens.appTopBar(stringResource(R.string.error_generic)) { viewModel.loadContent() }
        } else {
            // Items are spaced 26 dp apart on TV and 18 dp otherwise. The caller's paddings wrap
            // the whole list.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontalPadding, verticalPadding),
                verticalArrangement = Arrangement.spacedBy(if (isTv) 26.dp else 18.dp),
            ) {
                item(key = "header") {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The Int given to onNavigate is the tab's index: 0 for curtas, 1 for
                        // series and 2 for favorites.
                        HomeScreens.sectionLabel(stringResource(R.string.tab_curtas), false) { onNavigate(0) }
                        HomeScreens.sectionLabel(stringResource(R.string.tab_series), false) { onNavigate(1) }
                        HomeScreens.sectionLabel(stringResource(R.string.tab_favorites), false) { onNavigate(2) }
                        // This weighted empty Box takes the row's spare width, pushing the search
                        // and settings buttons to the right end.
                        Box(Modifier.weight(1f))
                        IconButton(onClick = onOpenSearch, modifier = Modifier.focusScale(1.1f)) {
                            Icon(Icons.Outlined.Search, stringResource(R.string.search), tint = Colors.TextPrimary)
                        }
                        IconButton(onClick = onOpenSettings, modifier = Modifier.focusScale(1.1f)) {
                            Icon(Icons.Outlined.Settings, stringResource(R.string.settings_open), tint = Colors.TextPrimary)
                        }
                    }
                }
                // Each optional section is added only when its list is non-empty, so an empty list
                // adds no item and no title.
                if (state.hero.isNotEmpty()) {
                    // A spotlight whose dorama (or shortId) is null makes its callback do nothing.
                    item(key = "hero") {
                        // A curta opens its detail; a series opens the title's detail.
                        HomeScreens.heroSection(
                            state.hero,
                            isTv,
                            { spotlight -> spotlight.dorama?.let(onOpenDorama) },
                            { spotlight -> spotlight.shortId?.let(onOpenCurtaDetail) },
                        )
                    }
                }
                if (state.continueItems.isNotEmpty()) {
                    item(key = "continue") {
                        // The trailing lambda gives each entry's poster field as its image URL.
                        HomeScreens.continueWatchingRow(state.continueItems, onOpenDorama, onOpenCurtaFeed, onOpenSerieContinue) { it.poster }
                    }
                }
                if (state.curtasEmAlta.isNotEmpty()) {
                    item(key = "curtas") {
                        // A tap passes the item's id to onOpenCurtaDetail, as each trilha row
                        // below does too.
                        HomeScreens.sectionWithItems(stringResource(R.string.curtas_trending), state.curtasEmAlta) { onOpenCurtaDetail(it.id) }
                    }
                }
                if (state.doramasDestaque.isNotEmpty()) {
                    item(key = "doramas") {
                        // The caller's doramaPosterUrl builds each card's image URL, and
                        // onOpenDoramaCard receives the chosen card.
                        HomeScreens.categorySection(
                            stringResource(R.string.search_group_doramas),
                            state.doramasDestaque,
                            isTv,
                            onOpenDoramaCard,
                            doramaPosterUrl,
                        )
                    }
                }
                // One item is added per trilha, keyed by its tag. Tags must be distinct, because
                // LazyColumn throws when a key is used twice.
                state.trilhas.forEach { trilha ->
                    item(key = "trilha_${trilha.tag}") {
                        HomeScreens.sectionWithItems(trilha.title, trilha.items) { onOpenCurtaDetail(it.id) }
                    }
                }
            }
        }
        // Copying the value into a local val lets the null check below smart-cast it. A property
        // of another class could not be smart-cast.
        val promo = state.promo
        if (promo != null) {
            // On TV the promo takes the focus, and BACK dismisses it.
            val promoFocus = remember { FocusRequester() }
            // This handler exists only while a promo is set. Once clearError has removed the
            // promo, BACK goes to whatever handler lies below.
            BackHandler { viewModel.clearError() }
            // Keyed on promo, so a different promo asks for focus again. runCatching keeps an
            // exception from requestFocus, for example when the requester is not yet attached to a
            // node, from escaping the effect.
            LaunchedEffect(promo) { runCatching { promoFocus.requestFocus() } }
            // Focus stays inside the promo while it is up.
            Box(Modifier.focusProperties { exit = { FocusRequester.Cancel } }.focusGroup()) {
            // The first lambda is the promo's action, the second only dismisses it, and promoFocus
            // is the requester that receives the focus.
            HomeScreens.heroBanner(
                promo,
                {
                    // The promo is cleared before the target opens. When both are set, shortId
                    // wins over dorama, and when both are null the tap only dismisses the promo.
                    viewModel.clearError()
                    if (promo.shortId != null) onOpenCurtaDetail(promo.shortId) else promo.dorama?.let(onOpenDorama)
                },
                { viewModel.clearError() },
                promoFocus,
            )
            }
        }
    }
}

/**
 * One "Continuar assistindo" card: a movie or series reopens its detail, a curta resumes its
 * episode, a dorama or novela resumes its last episode.
 */
@Composable
fun continueWatchingCard(
    entry: CatalogItem,
    onSelect: (StoreItem) -> Unit,
    onOpenCurtaFeed: (String, Int) -> Unit,
    onOpenSerieContinue: (String, String, String) -> Unit,
    posterUrl: (CatalogItem) -> String?,
) {
    // DoramaItem passes its wrapped StoreItem, Curta passes shortId and episode, and SerieItem
    // passes seriesId, episodeId and kind, in that order.
    val open: () -> Unit = {
        when (entry) {
            is DoramaItem -> onSelect(entry.item)
            is Curta -> onOpenCurtaFeed(entry.shortId, entry.episode)
            is SerieItem -> onOpenSerieContinue(entry.seriesId, entry.episodeId, entry.kind)
        }
    }
    // The card is 150 dp wide, and the 2:3 poster below is therefore 150 × 3 / 2 = 225 dp tall.
    Column(modifier = Modifier.width(150.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Surface(
            onClick = open,
            modifier = Modifier.width(150.dp).aspectRatio(2f / 3f).focusScale(),
            shape = RoundedCornerShape(Dimens.cardCorner),
            color = Colors.cardSurface,
        ) {
            // The image fills the 150 × 225 dp surface and is cropped to it. The URL comes from
            // posterUrl, which may return null.
            HomeScreens.posterCard(entry.title, posterUrl(entry), Modifier.fillMaxSize(), ContentScale.Crop, false)
        }
        // Only a SerieItem gets its episode label, for example title "A" with epLabel "E3" gives
        // "A · E3". Longer text is cut to one line with an ellipsis.
        Text(
            text = if (entry is SerieItem) entry.title + " · " + entry.epLabel else entry.title,
            color = Colors.TextPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
