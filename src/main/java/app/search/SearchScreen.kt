/*
 * Builds the search screen in Compose and switches input mode on LocalIsOnTv: on TV an on-screen
 * keyboard panel sits beside the results, elsewhere a text field sits above them. The query lives
 * in the view model's uiState. Each key press, backspace or text edit builds a complete new string
 * and passes it to setQuery, and the screen recomposes from the collected state. SearchResults
 * reads that same state and shows one of four views: an initial hint, a spinner, a no-results
 * message, or up to three category rows of SearchResultCard. Poster paths go through a remembered
 * resolvePosterUrl lambda before they reach each card.
 */
package app.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SpaceBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.data.resolvePosterUrl
import app.ui.effects.Dimens
import app.ui.effects.Colors as Doramas2Palette
import app.ui.effects.LocalIsTv as LocalIsOnTv
import app.ui.components.PosterArtwork
import app.ui.components.TvIconButton
import app.ui.focusHighlight
import app.ui.focusScale as tvFocusScale
import app.ui.cardFocus as tvFocusable
import com.doramasbr.tv.R

// Letters and digits shown on the on-screen keyboard.
val keyboardKeys: List<String> = (('A'..'Z') + ('0'..'9')).map { it.toString() }

/**
 * Centered muted text placed 80dp below the top. SearchResults uses it for both the initial hint
 * and the no-results message.
 */
@Composable
fun EmptyMessage(text: String) {
    Box(modifier = Modifier.fillMaxWidth().padding(top = 80.dp), contentAlignment = Alignment.Center) {
        Text(
            text = text,
            color = Doramas2Palette.TextMuted,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * One key of the on-screen keyboard. It is 74dp tall and takes its width from the caller's
 * modifier, which is a weight inside a Row. It shows the icon when one is given and the label
 * otherwise. Focus is tracked locally, so a focused key gets a transparent fill, the focus
 * highlight, a 1.14 focus scale and Neon content.
 */
@Composable
fun SearchKey(
    label: String = "",
    icon: ImageVector? = null,
    contentDescription: String? = null,
    modifier: Modifier,
    focusRequester: FocusRequester? = null,
    onClick: () -> Unit,
) {
    // Each key remembers its own flag. onFocusChanged below sets it, and it drives the fill
    // colour, the highlight and the tint.
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(13.dp)
    val focusable = modifier
        .height(74.dp)
        .onFocusChanged { focused = it.isFocused }
        .tvFocusable()
    // Only a key that is handed a requester gets one. In SearchKeyboard that is the first letter
    // key only; every other key keeps the plain modifier chain.
    val requested = if (focusRequester != null) focusable.focusRequester(focusRequester) else focusable
    // The 1dp Outline border is drawn in both states. Only the fill and the extra focusHighlight
    // change with focus.
    Surface(
        onClick = onClick,
        modifier = requested
            .tvFocusScale(scale = 1.14f, shape = shape)
            .then(if (focused) Modifier.focusHighlight(shape) else Modifier),
        shape = shape,
        color = if (focused) Color.Transparent else Doramas2Palette.Surface,
        border = BorderStroke(1.dp, Doramas2Palette.Outline),
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The icon takes priority: if both an icon and a label are passed, the label is never
            // shown.
            when {
                icon != null -> Icon(
                    imageVector = icon,
                    contentDescription = contentDescription,
                    tint = if (focused) Doramas2Palette.Neon else Doramas2Palette.TextPrimary,
                )
                else -> Text(
                    text = label,
                    color = if (focused) Doramas2Palette.Neon else Doramas2Palette.TextPrimary,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }
}

/**
 * On-screen keyboard panel: back button and title, the current query,
 * the letter/digit keys, space and backspace, and the voice hint.
 */
@Composable
fun SearchKeyboard(
    query: String,
    onKeyClick: (String) -> Unit,
    onBackspace: () -> Unit,
    onBack: () -> Unit,
) {
    // The requester is remembered, so the same instance stays attached to the first key across
    // recompositions while the query changes.
    val firstKeyFocus = remember { FocusRequester() }
    // Keyed on Unit, this runs once when the panel enters composition. Focus moves to the "A" key
    // on first display and is not pulled back on later recompositions.
    LaunchedEffect(Unit) { firstKeyFocus.requestFocus() }
    // Fixed 560dp-wide panel. Its background fades from a semi-transparent dark colour on the left
    // to transparent on the right.
    Column(
        modifier = Modifier
            .width(560.dp)
            .fillMaxHeight()
            .background(Brush.horizontalGradient(0f to Color(0x80121519), 1f to Color.Transparent))
            .padding(horizontal = 48.dp, vertical = Dimens.ScreenVerticalPadding),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TvIconButton(
                icon = Icons.Filled.ArrowBack,
                contentDescription = stringResource(R.string.action_back),
                onClick = onBack,
                size = 44.dp,
            )
            Text(
                text = stringResource(R.string.search),
                color = Doramas2Palette.TextPrimary,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // The field only displays the query. Text on TV arrives only through the key callbacks
        // below.
        SearchField(query = query)
        Column(verticalArrangement = Arrangement.spacedBy(11.dp)) {
            // keyboardKeys holds 36 entries: 26 letters and 10 digits. chunked(6) gives six full
            // rows (A–F, G–L, M–R, S–X, Y–3, 4–9), so the padding repeat below adds nothing unless
            // the key list changes length. Row 0, index 0 ("A") is the only key that gets
            // firstKeyFocus.
            keyboardKeys.chunked(6).forEachIndexed { rowIndex, row ->
                Row(horizontalArrangement = Arrangement.spacedBy(11.dp)) {
                    row.forEachIndexed { index, key ->
                        SearchKey(
                            label = key,
                            modifier = Modifier.weight(1f),
                            focusRequester = if (rowIndex == 0 && index == 0) firstKeyFocus else null,
                            onClick = { onKeyClick(key) },
                        )
                    }
                    // pad to 6 per row
                    repeat(6 - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
            // Weights of 4 and 2 give the space key two thirds of the row width, after the
            // spacing. Space sends " " through onKeyClick like a letter does, while backspace uses
            // its own callback.
            Row(horizontalArrangement = Arrangement.spacedBy(11.dp)) {
                SearchKey(
                    icon = Icons.Filled.SpaceBar,
                    contentDescription = stringResource(R.string.search_key_space),
                    modifier = Modifier.weight(4f),
                    onClick = { onKeyClick(" ") },
                )
                SearchKey(
                    icon = Icons.AutoMirrored.Filled.Backspace,
                    contentDescription = stringResource(R.string.search_key_backspace),
                    modifier = Modifier.weight(2f),
                    onClick = onBackspace,
                )
            }
        }
        // This weighted spacer takes up the leftover height, which pins the voice hint to the
        // bottom of the panel.
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(R.string.search_voice_hint),
            color = Doramas2Palette.TextSecondary,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Poster card with a title line below it. Width is 180dp when large and 130dp otherwise, and the
 * 2:3 aspect ratio sets the poster height: 180dp wide gives 270dp tall, 130dp gives 195dp. The
 * Surface's focus state is passed to PosterArtwork so the artwork can react to focus.
 */
@Composable
fun SearchResultCard(title: String, poster: String, large: Boolean, onClick: () -> Unit) {
    val width = if (large) 180.dp else 130.dp
    var focused by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.width(width).tvFocusable(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Surface(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f / 3f)
                .onFocusChanged { focused = it.isFocused }
                .tvFocusScale(),
            shape = RoundedCornerShape(Dimens.CardCornerRadius),
            color = Doramas2Palette.Surface,
        ) {
            PosterArtwork(title = title, imageUrl = poster, focused = focused)
        }
        // Empty or whitespace-only titles show the no_title string here, while PosterArtwork still
        // receives the raw title. Long titles are cut to one ellipsized line.
        Text(
            text = if (title.isBlank()) stringResource(R.string.no_title) else title,
            color = Doramas2Palette.TextPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

// Result rows grouped by category.
@Composable
fun SearchResults(
    uiState: SearchUiState,
    isTv: Boolean,
    posterUrl: (String) -> String,
    onOpenDorama: (String) -> Unit,
    onOpenNovela: (String) -> Unit,
    onOpenShort: (String) -> Unit,
    modifier: Modifier,
) {
    // The whole column scrolls vertically, and each category's LazyRow scrolls horizontally inside
    // it. Screen padding is added only on TV, because the non-TV caller already pads its Column by
    // 16dp.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = if (isTv) Dimens.ScreenHorizontalPadding else 0.dp,
                vertical = if (isTv) Dimens.ScreenVerticalPadding else 0.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        // Branch order matters. A blank query shows the hint even while loading is true. Loading
        // is checked before the emptiness test, so lists that are still empty during a fetch show
        // the spinner rather than "no results".
        when {
            uiState.query.isBlank() -> EmptyMessage(stringResource(R.string.search_initial_hint))
            uiState.loading -> {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 80.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = Doramas2Palette.Neon, strokeWidth = 2.dp)
                }
            }
            // The no-results message appears only when all four lists are empty. A single
            // non-empty list sends the flow to the else branch.
            uiState.doramas.isEmpty() && uiState.doramaShorts.isEmpty() &&
                uiState.novelas.isEmpty() && uiState.curtas.isEmpty() -> {
                EmptyMessage(stringResource(R.string.search_no_results, uiState.query))
            }
            else -> {
                Text(
                    text = stringResource(R.string.search_results_prefix, uiState.query),
                    color = Doramas2Palette.TextSecondary,
                    style = MaterialTheme.typography.labelMedium,
                )
                // doramas and doramaShorts share one row under the doramas heading, with doramas
                // first. Items from both lists open through onOpenDorama.
                if (uiState.doramas.isNotEmpty() || uiState.doramaShorts.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.search_group_doramas),
                        color = Doramas2Palette.TextPrimary,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 1.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(22.dp),
                    ) {
                        items(uiState.doramas) { item ->
                            SearchResultCard(
                                title = item.title,
                                poster = posterUrl(item.poster),
                                large = isTv,
                                onClick = { onOpenDorama(item.id) },
                            )
                        }
                        items(uiState.doramaShorts) { item ->
                            SearchResultCard(
                                title = item.title,
                                poster = posterUrl(item.poster),
                                large = isTv,
                                onClick = { onOpenDorama(item.id) },
                            )
                        }
                    }
                }
                // The novelas row appears only when that list has items, and each card opens
                // through onOpenNovela.
                if (uiState.novelas.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.search_group_novelas),
                        color = Doramas2Palette.TextPrimary,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 1.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(22.dp),
                    ) {
                        items(uiState.novelas) { item ->
                            SearchResultCard(
                                title = item.title,
                                poster = posterUrl(item.poster),
                                large = isTv,
                                onClick = { onOpenNovela(item.id) },
                            )
                        }
                    }
                }
                // Curtas cards open through onOpenShort, which SearchScreen wires to its
                // onOpenCurta callback.
                if (uiState.curtas.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.search_group_curtas),
                        color = Doramas2Palette.TextPrimary,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 1.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(22.dp),
                    ) {
                        items(uiState.curtas) { item ->
                            SearchResultCard(
                                title = item.title,
                                poster = posterUrl(item.poster),
                                large = isTv,
                                onClick = { onOpenShort(item.id) },
                            )
                        }
                    }
                }
                // Adds 24dp of empty space after the last row at the bottom of the scroll content.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Read-only query display for the TV keyboard panel: a search icon, then the query or a
 * placeholder, then a fixed Neon bar. The bar is drawn the same way regardless of focus or text
 * length.
 */
@Composable
fun SearchField(query: String) {
    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(74.dp)
            .clip(shape)
            .background(Color(0x80000000))
            .border(2.dp, Doramas2Palette.Neon, shape)
            .padding(horizontal = 22.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier.size(26.dp),
            tint = Doramas2Palette.Neon,
        )
        // This tests isEmpty, not isBlank. A query of only spaces (for example after pressing the
        // space key) hides the placeholder and shows blank text, while SearchResults, which tests
        // isBlank, still shows the initial hint.
        if (query.isEmpty()) {
            Text(
                text = stringResource(R.string.search_placeholder),
                modifier = Modifier.weight(1f),
                color = Doramas2Palette.TextSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
        } else {
            Text(
                text = query,
                modifier = Modifier.weight(1f),
                color = Doramas2Palette.TextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // Caret indicator on the right.
        Box(
            Modifier
                .width(2.dp)
                .height(30.dp)
                .background(Doramas2Palette.Neon),
        )
    }
}

/**
 * Search screen. On TV the on-screen keyboard panel sits beside the result rows;
 * otherwise a text field sits above them.
 */
@Composable
fun SearchScreen(
    onOpenDorama: (String) -> Unit,
    onOpenNovela: (String) -> Unit,
    onOpenCurta: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: SearchViewModel = LocalContext.current.let { context ->
        viewModel(factory = viewModelFactory { initializer { app.nav.ContextLambdas(context, 8)(null) as SearchViewModel } })
    },
) {
    // collectAsState turns the view model's flow into Compose state, so each new emission
    // recomposes both the input and the results.
    val state by viewModel.uiState.collectAsState()
    val tv = LocalIsOnTv.current
    val context = LocalContext.current
    // Keyed on context, the same lambda instance is passed to SearchResults on every recomposition
    // until the context changes.
    val posterUrl: (String) -> String = remember(context) { { path: String -> resolvePosterUrl(context, path) } }

    Surface(modifier = Modifier.fillMaxSize(), color = Doramas2Palette.Background) {
        // tv comes from LocalIsOnTv and picks the layout. It is also passed as isTv, which sets
        // card size and result padding.
        if (tv) {
            Row(modifier = Modifier.fillMaxSize()) {
                // Keys append to the current query: "AB" plus "C" sends setQuery("ABC"). Backspace
                // sends dropLast(1), so "ABC" becomes "AB", and an empty query stays "" without
                // error.
                SearchKeyboard(
                    query = state.query,
                    onKeyClick = { key -> viewModel.setQuery(state.query + key) },
                    onBackspace = { viewModel.setQuery(state.query.dropLast(1)) },
                    onBack = onBack,
                )
                SearchResults(
                    uiState = state,
                    isTv = tv,
                    posterUrl = posterUrl,
                    onOpenDorama = onOpenDorama,
                    onOpenNovela = onOpenNovela,
                    onOpenShort = onOpenCurta,
                    modifier = Modifier.weight(1f),
                )
            }
        } else {
            // Non-TV layout: a 16dp-padded column with the text input on top. Results take the
            // rest of the height through weight(1f).
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Each edit replaces the query with the text field's full new value, not an
                // appended fragment.
                SearchInput(
                    query = state.query,
                    onQueryChange = { viewModel.setQuery(it) },
                    modifier = Modifier.fillMaxWidth(),
                )
                SearchResults(
                    uiState = state,
                    isTv = tv,
                    posterUrl = posterUrl,
                    onOpenDorama = onOpenDorama,
                    onOpenNovela = onOpenNovela,
                    onOpenShort = onOpenCurta,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Controlled single-line text field. It shows whatever query it is given and reports edits through
 * onQueryChange, so typed text appears only once the caller feeds a new query back. The
 * placeholder is drawn in the same Box beneath the field.
 */
@Composable
fun SearchInput(query: String, onQueryChange: (String) -> Unit, modifier: Modifier) {
    val shape = RoundedCornerShape(14.dp)
    Row(
        modifier = modifier
            .height(54.dp)
            .clip(shape)
            .background(Doramas2Palette.Surface)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = Doramas2Palette.Neon,
        )
        // The Box stacks the placeholder and the field at CenterStart, so the placeholder sits
        // where typed text would start.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            // Placeholder drawn underneath the empty field.
            if (query.isEmpty()) {
                // Composed only while the query is empty, so it disappears as soon as the first
                // character arrives through the state.
                Text(
                    text = stringResource(R.string.search_placeholder),
                    color = Doramas2Palette.TextSecondary,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // The text style copies the ambient LocalTextStyle and overrides only colour and
            // weight. The cursor uses a solid Neon brush.
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = LocalTextStyle.current.copy(
                    color = Doramas2Palette.TextPrimary,
                    fontWeight = FontWeight.SemiBold,
                ),
                singleLine = true,
                cursorBrush = SolidColor(Doramas2Palette.Neon),
            )
        }
    }
}
