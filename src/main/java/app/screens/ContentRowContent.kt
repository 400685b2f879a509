/*
 * Renders one item of a lazy row or grid from its item scope, index, composer and changed flags.
 * There are six branches chosen by variant: country chips, dorama genre cards, featured catalog
 * cards, novela origin tabs, novela genre cards and, for any other value, player category chips.
 * Each branch casts the five untyped fields to what it needs and uses the flags to decide whether
 * the item may be skipped. It then reads the item at the index, keeps its click callbacks in
 * remembered slots rebuilt only when their inputs change, and hands them to a shared composable.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.ItemClickAction
import app.screens.ComposeButtonStyles
import app.ui.detail2.CategoryCard
import app.catalog.CatalogItem
import app.chips.ChipComponents
import app.ui.detail.ComposeHelpersKt
import app.ui.home.HomeScreens
import app.novelas.NovelaOrigin
import app.novelas.NovelasUiState
import app.novelas.NovelasViewModel
import app.player.ChannelCategory
import app.player.PlayerUiState
import app.player.PlayerViewModel
import app.shorts.RetryLaunchAction
import com.melrelin.app.core.data.DoramaGenreFacet
import com.melrelin.app.core.data.NovelaShortGenreFacet
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Item content of the lazy rows and grids of the browse screens; [variant] selects the kind of item drawn.
 */
class ContentRowContent(
    val items: List<*>,
    val onAction: Any?,
    val onRetry: Any?,
    val onSelect: Any?,
    val stateRef: Any?,
    val variant: Int,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Variant 1 mapping: viewModel goes to onAction, scope to onRetry, gridState to onSelect and
     * posterUrl to stateRef, which is where branch 1 reads them back.
     */
    constructor(
        items: List<*>,
        posterUrl: (Any?) -> Any?,
        viewModel: DoramasViewModel,
        scope: CoroutineScope,
        gridState: x.t_2,
    ) : this(items, viewModel, scope, gridState, posterUrl, 1)

    /**
     * Variant 4 mapping puts posterUrl in onAction and viewModel in stateRef, the reverse of
     * variant 1, so branch 4 takes the view model from stateRef and the poster function from
     * onAction.
     */
    constructor(
        items: List<*>,
        posterUrl: (Any?) -> Any?,
        viewModel: NovelasViewModel,
        scope: CoroutineScope,
        gridState: x.t_2,
    ) : this(items, posterUrl, scope, gridState, viewModel, 4)

    /**
     * The receiver is the item scope, index an Int, composer a Composer and changed an Int of
     * flags; any other type fails the casts, and the result is always Unit.
     */
    override fun invoke(
        receiver: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // Composer.Empty marks a remembered slot never written, so every branch builds its
        // callbacks on first composition even when no input reports a change.
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                val itemScope = receiver as w.b_2
                val itemIndex = (index as Number).toInt()
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                val gridState = onSelect as x.t_2
                val scope = onRetry as CoroutineScope
                val viewModel = onAction as DoramasViewModel
                // Skip when neither the item scope nor the index changed.
                val dirty =
                    if ((changedFlags and 6) == 0) {
                        // When the caller left the scope bits (mask 6) at zero, the composer is
                        // asked instead, giving 4 for changed or 2 for same.
                        changedFlags or (if (composer.changed(itemScope)) 4 else 2)
                    } else {
                        changedFlags
                    }
                // Worked number: with changedFlags 0 and neither scope nor index changed, dirty
                // becomes 2 + 16 = 18, and 18 and 0x93 is 18, not 146. The item is then
                // recomposed, so skipping also needs bit 7 (128) set and bit 0 clear in the
                // caller's flags.
                if (((if ((changedFlags and 0x30) == 0) dirty or (if (composer.changed(itemIndex)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // In this branch items must be an ArrayList whose entries are Strings.
                    val entry = (items as ArrayList<*>)[itemIndex] as String
                    composer.startReplaceGroup(-973967071)
                    // An entry missing from countryLabelPairs shows the entry string itself as its
                    // label.
                    val label = (FilterOptions.countryLabelPairs as Map<*, *>)[entry] as String? ?: entry
                    // stateRef must hold a MutableState of DoramasUiState; the chip is active only
                    // when its selectedCountry equals this entry.
                    val active = ((stateRef as MutableState<*>).value as DoramasUiState).selectedCountry == entry
                    // Inner group holding only the remembered callback; each start call needs its
                    // matching end call in the same order, or the composer's groups go out of
                    // step.
                    composer.startReplaceGroup(-1416889134)
                    // Non-short-circuit or makes all four checks run and record their values on
                    // every pass. Instances are compared by identity and the entry and gridState
                    // by equality; any change rebuilds the callback, so it never captures a stale
                    // entry.
                    val invalid =
                        composer.changedInstance(viewModel) or composer.changed(entry) or
                            composer.changedInstance(scope) or composer.changed(gridState)
                    var onDone = composer.rememberedValue()
                    if (invalid || onDone === empty) {
                        onDone = LoginActionRunner(viewModel, entry, scope, gridState, 0)
                        composer.updateRememberedValue(onDone)
                    }
                    composer.endReplaceGroup()
                    ComposeButtonStyles.showCountryRow(label, active, onDone as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                val itemScope = receiver as x.j_2
                val itemIndex = (index as Number).toInt()
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                val gridState = onSelect as x.t_2
                val scope = onRetry as CoroutineScope
                val viewModel = onAction as DoramasViewModel
                val dirty =
                    if ((changedFlags and 6) == 0) {
                        changedFlags or (if (composer.changed(itemScope)) 4 else 2)
                    } else {
                        changedFlags
                    }
                if (((if ((changedFlags and 0x30) == 0) dirty or (if (composer.changed(itemIndex)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Items in this branch are DoramaGenreFacet values.
                    val facet = items[itemIndex] as DoramaGenreFacet
                    composer.startReplaceGroup(774935676)
                    // The genre fills both of the first two card fields. The poster URL is the
                    // function in stateRef applied to posterPath, and a null result is allowed.
                    val card =
                        CategoryCard(
                            facet.genre,
                            facet.genre,
                            facet.count,
                            (stateRef as (Any?) -> Any?).invoke(facet.posterPath) as String?,
                        )
                    composer.startReplaceGroup(-2053196433)
                    // The facet is checked with changed, so an equal facet keeps the old callback,
                    // while viewModel and scope must be the same instances.
                    val invalid =
                        composer.changedInstance(viewModel) or composer.changed(facet) or
                            composer.changedInstance(scope) or composer.changed(gridState)
                    var action = composer.rememberedValue()
                    if (invalid || action === empty) {
                        // ShortDetailSource is built here in mode 0; branches 2, 3 and 4 build it
                        // in modes 1, 3 and 2 with other arguments.
                        action = ShortDetailSource(viewModel, facet, scope, gridState, 0)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    ComposeHelpersKt.CategoryCardItem(card, false, action as () -> Unit, null, composer, 48, 8)
                    composer.endReplaceGroup()
                }
            }
            2 -> {
                val itemScope = receiver as w.b_2
                val itemIndex = (index as Number).toInt()
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // In this branch all four fields are callbacks: stateRef takes one argument for
                // play, onSelect three, onRetry two and onAction one.
                val onPlay = stateRef as (Any?) -> Any?
                val onRowEvent = onSelect as (Any?, Any?, Any?) -> Any?
                val onFocusChange = onRetry as (Any?, Any?) -> Any?
                val onOpen = onAction as (Any?) -> Any?
                val dirty =
                    if ((changedFlags and 6) == 0) {
                        changedFlags or (if (composer.changed(itemScope)) 4 else 2)
                    } else {
                        changedFlags
                    }
                if (((if ((changedFlags and 0x30) == 0) dirty or (if (composer.changed(itemIndex)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val movie = items[itemIndex] as CatalogItem
                    composer.startReplaceGroup(1188806482)
                    composer.startReplaceGroup(1008182235)
                    // The open-details callback keys on the movie by identity and on the three
                    // callbacks it wraps by equality.
                    val invalid =
                        composer.changedInstance(movie) or composer.changed(onOpen) or
                            composer.changed(onFocusChange) or composer.changed(onRowEvent)
                    var openDetails = composer.rememberedValue()
                    if (invalid || openDetails === empty) {
                        openDetails = ShortDetailSource(movie, onOpen, onFocusChange, onRowEvent, 1)
                        composer.updateRememberedValue(openDetails)
                    }
                    composer.endReplaceGroup()
                    // Each callback is remembered in its own group, so the two remembered slots
                    // are read in a fixed order on every pass.
                    composer.startReplaceGroup(1008194720)
                    val invalidPlay = composer.changed(onPlay) or composer.changedInstance(movie)
                    var playNow = composer.rememberedValue()
                    if (invalidPlay || playNow === empty) {
                        // ItemClickAction in mode 4 pairs onPlay with this movie and is rebuilt
                        // when either changes.
                        playNow = ItemClickAction(4, onPlay, movie)
                        composer.updateRememberedValue(playNow)
                    }
                    composer.endReplaceGroup()
                    HomeScreens.featuredCard(movie, openDetails as () -> Unit, playNow as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            3 -> {
                val itemScope = receiver as w.b_2
                val itemIndex = (index as Number).toInt()
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                val gridState = onSelect as x.t_2
                val scope = onRetry as CoroutineScope
                val viewModel = onAction as NovelasViewModel
                val dirty =
                    if ((changedFlags and 6) == 0) {
                        changedFlags or (if (composer.changed(itemScope)) 4 else 2)
                    } else {
                        changedFlags
                    }
                if (((if ((changedFlags and 0x30) == 0) dirty or (if (composer.changed(itemIndex)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Items in this branch are NovelaOrigin tabs.
                    val group = items[itemIndex] as NovelaOrigin
                    composer.startReplaceGroup(1180236619)
                    val title = group.label()
                    // stateRef must hold a MutableState of NovelasUiState; the label is active
                    // only when its tab equals this origin.
                    val active = group == ((stateRef as MutableState<*>).value as NovelasUiState).tab
                    composer.startReplaceGroup(-931757316)
                    // The origin is compared by identity here, whereas the facets in branches 1
                    // and 4 use equality.
                    val invalid =
                        composer.changedInstance(viewModel) or composer.changedInstance(group) or
                            composer.changedInstance(scope) or composer.changed(gridState)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = ShortDetailSource(viewModel, group, scope, gridState, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    HomeScreens.sectionLabel(title, active, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            4 -> {
                val itemScope = receiver as x.j_2
                val itemIndex = (index as Number).toInt()
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                val gridState = onSelect as x.t_2
                val scope = onRetry as CoroutineScope
                // The view model comes from stateRef in this branch, matching the variant 4
                // constructor.
                val viewModel = stateRef as NovelasViewModel
                val dirty =
                    if ((changedFlags and 6) == 0) {
                        changedFlags or (if (composer.changed(itemScope)) 4 else 2)
                    } else {
                        changedFlags
                    }
                if (((if ((changedFlags and 0x30) == 0) dirty or (if (composer.changed(itemIndex)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val facet = items[itemIndex] as NovelaShortGenreFacet
                    composer.startReplaceGroup(1979404353)
                    // The poster function is read from onAction here, unlike branch 1.
                    val card =
                        CategoryCard(
                            facet.genre,
                            facet.genre,
                            facet.count,
                            (onAction as (Any?) -> Any?).invoke(facet.posterPath) as String?,
                        )
                    composer.startReplaceGroup(895153470)
                    val invalid =
                        composer.changedInstance(viewModel) or composer.changed(facet) or
                            composer.changedInstance(scope) or composer.changed(gridState)
                    var action = composer.rememberedValue()
                    if (invalid || action === empty) {
                        // Mode 2 of ShortDetailSource, with the same four captured values as
                        // branch 1.
                        action = ShortDetailSource(viewModel, facet, scope, gridState, 2)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    ComposeHelpersKt.CategoryCardItem(card, false, action as () -> Unit, null, composer, 48, 8)
                    composer.endReplaceGroup()
                }
            }
            else -> {
                val itemScope = receiver as w.b_2
                val itemIndex = (index as Number).toInt()
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                val gridState = onSelect as x.t_2
                val scope = onRetry as CoroutineScope
                val viewModel = onAction as PlayerViewModel
                // stateRef must hold a MutableState of PlayerUiState.
                val uiState: State<*> = stateRef as MutableState<*>
                var dirty =
                    if ((changedFlags and 6) == 0) {
                        changedFlags or (if (composer.changed(itemScope)) 4 else 2)
                    } else {
                        changedFlags
                    }
                // dirty stays a var in this branch because its index bits are read again when
                // deciding whether to rebuild the callback.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val category = items[itemIndex] as ChannelCategory
                    composer.startReplaceGroup(-17673735)
                    val label = category.label()
                    // A chip is selected only while categoriesVisible is true and its index equals
                    // selectedCategoryIndex; both reads go through uiState.value.
                    val selected =
                        (uiState.value as PlayerUiState).categoriesVisible &&
                            itemIndex == (uiState.value as PlayerUiState).selectedCategoryIndex
                    // Worked numbers for the index test: with index bits 16, (16 xor 48) is 32,
                    // not above 32, and 16 is not 32, so the index counts as unchanged. With bits
                    // 32 the second test holds. Only when bit 6 (64) is also set is the composer
                    // asked.
                    composer.startReplaceGroup(-1524588232)
                    // The index counts as changed unless the caller marked it as unchanged.
                    val invalid =
                        composer.changedInstance(viewModel) or
                            ((((dirty and 0x70) xor 0x30) > 32 && composer.changed(itemIndex)) || (dirty and 0x30) == 32) or
                            composer.changedInstance(scope) or composer.changed(gridState)
                    var action = composer.rememberedValue()
                    if (invalid || action === empty) {
                        // RetryLaunchAction captures itemIndex, so the callback has to be rebuilt
                        // when the index changes, which is why the index enters the check only in
                        // this branch.
                        action = RetryLaunchAction(itemIndex, viewModel, gridState, scope)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    ChipComponents.SelectableChip(label, selected, action as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
            }
        }
        // Every branch ends here, including skipped items.
        return Unit
    }
}
