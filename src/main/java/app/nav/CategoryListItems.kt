package app.nav

import app.catalog.CategoryHeader
import app.catalog.ChipRow
import app.components.ItemRow
import app.novelas.NovelasViewModel
import app.player.BottomNavItem
import app.screens.StringActionHandler
import app.shorts.ShortsListViewModel
import app.ui.detail2.CatalogState
import app.ui.detail2.LoadedCatalogState
import app.ui.detail2.LoadingAction
import app.ui.effects.Colors
import com.doramasbr.tv.R
import com.melrelin.app.core.data.Category
import com.melrelin.app.core.data.StoreKind
import com.google.crypto.tink.shaded.protobuf.r1_2
import h6.f0_2
import m0.e0_2
import m0.j1_2
import m0.m1_2
import m0.n1_2
import app.state.a1_2
import app.state.p_2
import app.state.w0_2
import v.c1_2
import v.g1_2

/**
 * What first to fourth hold depends on kind. Each branch casts them to its own types, so a
 * mismatch throws ClassCastException.
 */
class CategoryListItems(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

        /**
         * Maps to kind 4 with name first, category second, state third and onSelect fourth.
         */
        constructor(
            category: Category?,
            state: CatalogState,
            name: String,
            onSelect: Function1<*, *>
        ) : this(name, category, state, onSelect, 4)

        override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {

            when (kind) {

                0 -> {

                    val composer = composerArg as p_2

                    val label = first as String
                    val title = second as String

                    // Each T call in these branches is matched by a q(false) further down. Keep
                    // the pairs balanced when adding steps.
                    composer.T(286169388)

                    val navController = third as f0_2
                    val controllerChanged = composer.h(navController)
                    var navigateSlot = composer.K()
                    val empty = p0.l_2.a

                    // A new navigate handler is built only when navController changed or the slot
                    // read back holds the empty value. Otherwise the stored one is reused across
                    // passes.
                    if (controllerChanged || navigateSlot === empty) {
                        navigateSlot = NavigateAction(navController, 0)
                        composer.d0(navigateSlot)
                    }

                    val onNavigate = navigateSlot as Function1<*, *>

                    composer.q(false)
                    composer.T(286178400)

                    val items = fourth as z0.t_2
                    var itemSlot = composer.K()

                    // This one is built only while the slot is empty and is not rebuilt when items
                    // changes.
                    if (itemSlot === empty) {
                        itemSlot = ListItemAction(items, 0)
                        composer.d0(itemSlot)
                    }

                    val onItem = itemSlot as Function1<*, *>

                    composer.q(false)

                    BottomNavItem(label, title, onNavigate, onItem, null, composer, 3072)

                    return Unit
                }

                1 -> {

                    val composer = composerArg as p_2
                    val changed = (changedArg as Number).toInt()

                    val gridState = fourth as x.t_2
                    val coroutineScope = third as x9.d_2
                    val viewModel = second as NovelasViewModel
                    val selected = first as w0_2

                    // When the change flags equal 16 under mask 0x11 and B() holds, the whole body
                    // is skipped.
                    if ((changed and 0x11) == 16 && composer.B()) {
                        composer.O()
                    } else {

                        val modifier = androidx.compose.foundation.layout.c_2.c(b1.n_2.a, 1.0f)
                        val arrangement = v.h_2.g(10f)
                        val padding = androidx.compose.foundation.layout.a_2.a(1, 4)

                        composer.T(895057999)

                        // Plain "or" instead of "||" makes every f and h call run on each pass, so
                        // their sequence stays the same whether or not an earlier input changed.
                        val invalid = composer.f(selected) or composer.h(viewModel) or
                            composer.h(coroutineScope) or composer.f(gridState)
                        var contentSlot = composer.K()

                        if (invalid || contentSlot === p0.l_2.a) {
                            // GridItemsContent takes its arguments in a different order per kind.
                            // Kind 3 wants the view model first, and kind 5 in the next branch
                            // wants the selection first.
                            val created = GridItemsContent(viewModel, coroutineScope, gridState, selected, 3)
                            composer.d0(created)
                            contentSlot = created
                        }

                        val content = contentSlot as Function1<*, *>

                        composer.q(false)

                        ItemRow(modifier, null, padding, arrangement, null, null, false, content, composer, 24966, 234)
                    }

                    return Unit
                }

                2 -> {

                    val composer = composerArg as p_2
                    val changed = (changedArg as Number).toInt()

                    val gridState = fourth as x.t_2
                    val coroutineScope = third as x9.d_2
                    val viewModel = second as ShortsListViewModel
                    val selected = first as w0_2

                    if ((changed and 0x11) == 16 && composer.B()) {
                        composer.O()
                    } else {

                        val modifier = androidx.compose.foundation.layout.c_2.c(b1.n_2.a, 1.0f)
                        val arrangement = v.h_2.g(10f)
                        val padding = androidx.compose.foundation.layout.a_2.a(1, 4)

                        composer.T(1489335921)

                        val invalid = composer.f(selected) or composer.h(viewModel) or
                            composer.h(coroutineScope) or composer.f(gridState)
                        var contentSlot = composer.K()

                        if (invalid || contentSlot === p0.l_2.a) {
                            val created = GridItemsContent(selected, viewModel, coroutineScope, gridState, 5)
                            composer.d0(created)
                            contentSlot = created
                        }

                        val content = contentSlot as Function1<*, *>

                        composer.q(false)

                        ItemRow(modifier, null, padding, arrangement, null, null, false, content, composer, 24966, 234)
                    }

                    return Unit
                }

                3 -> {

                    val composer = composerArg as p_2
                    val changed = (changedArg as Number).toInt()

                    val gridState = third as x.t_2
                    val coroutineScope = second as x9.d_2
                    val selected = first as w0_2

                    if ((changed and 0x11) == 16 && composer.B()) {
                        composer.O()
                    } else {

                        val shape = b0.e_2.a(10)
                        val base = b1.n_2.a
                        val clipped = r1_2.r(base, shape)

                        composer.T(-1434050200)

                        val invalid = composer.f(selected) or composer.h(coroutineScope) or composer.f(gridState)
                        var clickSlot = composer.K()

                        if (invalid || clickSlot === p0.l_2.a) {
                            // Rebuilt when the selection, scope or grid state changes, so the
                            // click always acts on the current ones.
                            clickSlot = LoadingAction(coroutineScope, selected, gridState, 1)
                            composer.d0(clickSlot)
                        }

                        val onClick = clickSlot as Function0<*>

                        composer.q(false)

                        val clickable = androidx.compose.foundation.a_2.d(clipped, false, null, onClick, 7)
                        // The same 6 sets both the vertical padding and the gap between icon and
                        // label.
                        val spacing = 6f
                        val padded = androidx.compose.foundation.layout.a_2.k(clickable, 0.0f, spacing, 1)
                        val alignment = b1.b_2.t
                        val arrangement = v.h_2.g(spacing)
                        val storeKind = fourth as StoreKind

                        // Row holding the store icon and its label
                        val measurePolicy = g1_2.b(arrangement, alignment, composer, 54)
                        val keyHash = composer.P
                        val locals = composer.m()
                        val materialized = b1.a_2.c(padded, composer)
                        val factory = z1.j_2.b

                        // X() is closed by the q(true) at the end of this branch.
                        composer.X()

                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.g0()
                        }

                        p0.d_2.U(z1.j_2.f, measurePolicy, composer)
                        p0.d_2.U(z1.j_2.e, locals, composer)

                        val setKeyHash = z1.j_2.g

                        // The key hash is written when O is set or the stored value differs from
                        // keyHash.
                        if (composer.O || composer.K() != keyHash) {
                            kotlin.jvm.internal.k_2.v(keyHash, composer, keyHash, setKeyHash)
                        }

                        p0.d_2.U(z1.j_2.d, materialized, composer)

                        val icon = r1_2.I()
                        val tint = Colors.accent

                        e0_2.b(icon, null, androidx.compose.foundation.layout.c_2.i(base, 22), tint, composer, 3504, 0)

                        // Only SERIES stores show the platforms label; every other kind shows
                        // categories.
                        val text = a.a_2.y(
                            if (storeKind == StoreKind.SERIES) R.string.store_platforms else R.string.store_categories,
                            composer
                        )
                        val style = (composer.k(n1_2.a) as m1_2).m

                        j1_2.b(
                            text, null, Colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                            composer, 384, 0, 65530
                        )

                        composer.q(true)
                    }

                    return Unit
                }

                4 -> {

                    val composer = composerArg as p_2
                    val changed = (changedArg as Number).toInt()

                    val onSelect = fourth as Function1<*, *>
                    val name = first as String

                    if ((changed and 0x11) == 16 && composer.B()) {
                        composer.O()
                    } else {

                        val category = second as Category?
                        var categoryName: String? = category?.categoryName

                        composer.T(-1433997451)

                        // Falls back to the category_fallback string when category is null or has
                        // no name.
                        if (categoryName == null) {
                            categoryName = a.a_2.y(R.string.category_fallback, composer)
                        }

                        composer.q(false)

                        // The state must be a LoadedCatalogState here, because any other
                        // CatalogState fails this cast, even though the constructor accepts any
                        // CatalogState.
                        val label = (third as LoadedCatalogState).label

                        composer.T(-1433991959)

                        val invalid = composer.f(name) or composer.f(onSelect)
                        var clickSlot = composer.K()

                        // The click handler is rebuilt when name or onSelect changes.
                        if (invalid || clickSlot === p0.l_2.a) {
                            clickSlot = StringActionHandler(name, onSelect)
                            composer.d0(clickSlot)
                        }

                        val onClick = clickSlot as Function0<*>

                        composer.q(false)

                        CategoryHeader(categoryName, label, onClick, composer, 0)
                    }

                    return Unit
                }

                else -> {

                    val composer = composerArg as p_2
                    val changed = (changedArg as Number).toInt()

                    if ((changed and 0x11) == 16 && composer.B()) {
                        composer.O()
                    } else {

                        val items = first as ArrayList<*>
                        // No item is highlighted while the selection is hidden
                        val selectedIndex =
                            if ((third as w0_2).getValue() as Boolean) (fourth as a1_2).k() else -1
                        val onSelect = second as Function1<*, *>
                        val zero = 0f

                        ChipRow(items, selectedIndex, onSelect, null, c1_2(zero, zero, zero, zero), composer, 24576, 8)
                    }

                    return Unit
                }
            }
        }
    }
