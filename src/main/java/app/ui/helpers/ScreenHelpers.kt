/*
 * Gathers composables used by several routes: the dorama player bar, the subscribe prompt, the
 * movies storefront with its rows and sections bar, and small buttons, badges and headers. The
 * storefront reads a CatalogViewModel's state: the categories state picks between a spinner, a
 * retry and the category rails, and each rail's entry in state.rails picks its own content. The
 * player bar and the prompt hold no view model; they report back only through the callbacks they
 * are given.
 */
package app.ui.helpers

import androidx.compose.material3.Slider
import app.screens.DoramaPlayerUiState
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Button
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.novelas.SubscribeButtonContent
import app.shorts.CurtasBilling
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.detail2.CatalogCallback
import app.ui.detail2.CatalogState
import app.ui.detail2.CatalogViewModel
import app.ui.detail2.CategoriesLoaded
import app.ui.detail2.CategoriesState
import app.ui.detail2.EmptyState
import app.ui.detail2.Error
import app.ui.detail2.ErrorState
import app.ui.detail2.Loaded
import app.ui.detail2.StorefrontItemContent
import app.ui.effects.Colors
import app.ui.effects.Dimens
import app.ui.effects.LocalIsTv
import app.ui.home.HomeScreens
import common.sectionHeader
import com.doramasbr.tv.R
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/** Screen pieces shared by several destinations. */
object ScreenHelpers {

    /**
     * The dorama player's bar: series and episode ("T1 E2"), the position over the duration and
     * a bar at [value] (0..1). When [enabled], the bar seeks ([onValueChange] with the fraction)
     * and the -10 s / +10 s buttons call [onSelect] with the step in ms; [onClick] is its extra action.
     */
    @Composable
    @JvmStatic
    fun mediaSection(
        uiState: DoramaPlayerUiState,
        enabled: Boolean,
        value: Float,
        onClick: () -> Unit,
        onValueChange: (Float) -> Unit,
        onSelect: (Any?) -> Unit,
        modifier: Modifier,
    ) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Blank parts are dropped before joining, so a missing episode label leaves just the
            // series name with no trailing separator.
            Text(listOf(uiState.seriesName, uiState.episodeLabel).filter { it.isNotBlank() }.joinToString(" \u00b7 "), color = Colors.TextPrimary)
            // onClick runs when a drag ends, after the onValueChange calls for that drag.
            Slider(value, onValueChange, enabled = enabled, onValueChangeFinished = onClick)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // The step goes out as a Long in ms through the Any? parameter; callers cast it
                // back.
                TextButton(onClick = { onSelect(-10000L) }, enabled = enabled) { Text("-10 s") }
                // Example: 125 000 ms gives 125000 / 60000 = 2 and 125000 / 1000 % 60 = 5, shown
                // as "2:05". Minutes are not folded into hours, so 3 725 000 ms reads "62:05".
                Text("${uiState.positionMs / 60000}:${"%02d".format(uiState.positionMs / 1000 % 60)} / ${uiState.durationMs / 60000}:${"%02d".format(uiState.durationMs / 1000 % 60)}", color = Colors.TextMuted)
                TextButton(onClick = { onSelect(10000L) }, enabled = enabled) { Text("+10 s") }
            }
        }
    }

    /**
     * Upsell route: the subscribe prompt. Subscribing goes to the billing stand-in, which answers
     * unpaid, so a message says so and nothing unlocks; BACK or "Voltar" calls [onBack].
     */
    @Composable
    @JvmStatic
    fun ListSection(onBack: () -> Unit, onSubscribe: () -> Unit) {
        // Kept across recompositions while the prompt is shown; leaving the prompt clears it.
        var message by remember { mutableStateOf<String?>(null) }
        // Read here because stringResource is composable and cannot be called from the click
        // handler.
        val notCompleted = stringResource(R.string.subscribe_not_completed)
        BackHandler(onBack = onBack)
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text("Conte\u00fado para assinantes", color = Colors.TextPrimary, style = MaterialTheme.typography.headlineSmall)
                Text("Assine um plano para assistir a todos os epis\u00f3dios.", color = Colors.TextMuted)
                // Only a true result from CurtasBilling.subscribe() calls onSubscribe; otherwise
                // the message appears under the button and the prompt stays.
                Button(onClick = { if (CurtasBilling.subscribe()) onSubscribe() else message = notCompleted }) {
                    SubscribeButtonContent(true)
                }
                message?.let { Text(it, color = Colors.Error) }
                TextButton(onClick = onBack) { Text("Voltar") }
            }
        }
    }

    /**
     * The movies storefront: the sections bar, the day's spotlight, "my list", then one rail per
     * category, each loaded when it first shows. CENTER on a title calls [onOpenItem]. A null view
     * model takes the screen's own.
     */
    @Composable
    fun CardItem(
        kind: StoreKind,
        onOpenItem: (StoreItem) -> Any?,
        onHome: () -> Unit,
        onCurtas: () -> Unit,
        onSeries: () -> Unit,
        onFavorites: () -> Unit,
        onSearch: () -> Unit,
        onSettings: () -> Unit,
        viewModel: CatalogViewModel?,
    ) {
        // The type is inferred from the declared CatalogViewModel, so viewModel() returns the
        // owner-scoped instance.
        val vm = viewModel ?: viewModel()
        val state by vm.state.collectAsState()
        val context = LocalContext.current
        val isTv = LocalIsTv.current
        // Remembered per onOpenItem, so the rows get the same lambda across recompositions; it
        // also drops the callback's Any? result to fit the rows' Unit type.
        val open: (StoreItem) -> Unit = remember(onOpenItem) { { onOpenItem(it) } }
        // Collects for as long as the storefront is composed and stops when it leaves; each event
        // becomes a short toast.
        LaunchedEffect(vm) {
            vm.toastEvents.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        }
        Surface(Modifier.fillMaxSize(), color = Colors.Background) {
            LazyColumn(
                contentPadding = PaddingValues(
                    if (isTv) Dimens.tvHorizontalPadding else Dimens.phoneHorizontalPadding,
                    if (isTv) Dimens.tvVerticalPadding else 16.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(if (isTv) 26.dp else 18.dp),
            ) {
                // Fixed keys keep these rows' identity as the rows after them appear or go.
                item(key = "sections") { sectionsBar(onHome, onCurtas, onSeries, onFavorites, onSearch, onSettings) }
                if (state.spotlight.isNotEmpty()) {
                    item(key = "spotlight") { storeRow(stringResource(R.string.tab_movies), state.spotlight, isTv, open) }
                }
                if (state.myList.isNotEmpty()) {
                    item(key = "mylist") { storeRow(stringResource(R.string.my_list), state.myList, isTv, open) }
                }
                // Loading shows a spacer, an ErrorState shows its message with a retry through
                // CatalogCallback(vm, 0), and CategoriesLoaded adds one item per category card.
                when (val categories = state.categories) {
                    CategoriesState.Loading -> item(key = "loading") { HomeScreens.spacerSection() }
                    is ErrorState -> item(key = "error") {
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text(categories.message, color = Colors.TextSecondary)
                            TextButton(onClick = CatalogCallback(vm, 0), content = StorefrontItemContent.retryButton)
                        }
                    }
                    is CategoriesLoaded -> {
                        // With no cards the text appears and the loop below adds nothing.
                        if (state.categoryCards.isEmpty()) {
                            item(key = "empty") { Text(stringResource(R.string.store_empty_movies), color = Colors.TextSecondary) }
                        }
                        // Item keys are "cat_" plus the category id, so an id may occur only once.
                        state.categoryCards.forEach { card ->
                            item(key = "cat_" + card.categoryId) {
                                // A rail loads its titles the first time it is composed.
                                LaunchedEffect(card.categoryId) { vm.loadCategoryStreams(card.categoryId, false) }
                                // A category with no entry in rails yet counts as Loading, and the
                                // else branch draws Loading, or any state not matched above, as
                                // the title over a spinner. The LaunchedEffect above starts again
                                // whenever this item re-enters composition, such as after
                                // scrolling away and back, passing false; the retry passes true.
                                when (val rail = state.rails[card.categoryId] ?: CatalogState.Loading) {
                                    is Loaded -> storeRow(card.title, rail.items, isTv, open)
                                    EmptyState -> Column {
                                        sectionHeader(card.title)
                                        Text(stringResource(R.string.rail_empty_store), color = Colors.TextSecondary)
                                    }
                                    is Error -> Column {
                                        sectionHeader(card.title)
                                        Text(rail.message, color = Colors.TextSecondary)
                                        TextButton(onClick = { vm.loadCategoryStreams(card.categoryId, true) }, content = StorefrontItemContent.retryButton)
                                    }
                                    else -> Column {
                                        sectionHeader(card.title)
                                        Box(Modifier.fillMaxWidth().padding(16.dp)) { CircularProgressIndicator(color = Colors.Accent) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** A titled row of store cards. */
    @Composable
    private fun storeRow(title: String, items: List<StoreItem>, isTv: Boolean, onOpen: (StoreItem) -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            sectionHeader(title)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing), contentPadding = PaddingValues(vertical = 8.dp)) {
                // Keys join kind name and id, so two items with id 42 but different kinds do not
                // clash; the same kind and id twice in one row would.
                items(items, key = { it.kind.name + "_" + it.id }) { item ->
                    HomeScreens.storeItemCard(item, isTv, onSelect = onOpen)
                }
            }
        }
    }

    /** A screen's header: the back button, calling [onClick]. */
    @JvmStatic
    @Composable
    fun screenHeader(onClick: () -> Unit, modifier: Modifier) {
        // Hands both arguments to ShortBackButton as they are.
        app.ui.shorts.ShortBackButton(onClick, modifier)
    }

    /** An entry of a list of screens: [icon] and [label], opening the screen on click. */
    @JvmStatic
    @Composable
    fun screenList(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, onClick: () -> Unit) {
        TextButton(onClick = onClick) {
            // No content description: the label beside the icon carries the meaning.
            androidx.compose.material3.Icon(icon, null, tint = Colors.IconTint)
            Text(label, modifier = Modifier.padding(start = 12.dp), color = Colors.TextPrimary)
        }
    }

    /** The format badge of a card (curta when [short], else dorama), drawn only when [visible]. */
    @JvmStatic
    @Composable
    fun formatBadge(short: Boolean, visible: Boolean) {
        // Nothing is drawn when visible is false; short picks SHORT over LONG.
        if (visible) HomeScreens.formatBadge(if (short) app.catalog.ItemFormat.SHORT else app.catalog.ItemFormat.LONG)
    }

    /** A button with [text] calling [onClick]. */
    @JvmStatic
    @Composable
    fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier) {
        Button(onClick = onClick, modifier = modifier) {
            Text(text)
        }
    }

    /** The sections bar: home, curtas, series, favorites, search and settings, in that order. */
    @Composable
    fun sectionsBar(onHome: () -> Unit, onCurtas: () -> Unit, onSeries: () -> Unit, onFavorites: () -> Unit, onSearch: () -> Unit, onSettings: () -> Unit) {
        // Every label is passed false, so none of them shows as selected.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            HomeScreens.sectionLabel(stringResource(R.string.tab_home), false, onHome)
            HomeScreens.sectionLabel(stringResource(R.string.tab_curtas), false, onCurtas)
            HomeScreens.sectionLabel(stringResource(R.string.tab_series), false, onSeries)
            HomeScreens.sectionLabel(stringResource(R.string.tab_favorites), false, onFavorites)
            HomeScreens.sectionLabel(stringResource(R.string.search), false, onSearch)
            HomeScreens.sectionLabel(stringResource(R.string.settings_title), false, onSettings)
        }
    }
}
