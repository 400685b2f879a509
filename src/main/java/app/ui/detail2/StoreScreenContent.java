/*
 * Draws a store screen's grid. On invocation it calls O() on the composer when the low two bits of
 * p2 equal 2 and B() returns true. Otherwise it builds column count, padding and spacing from
 * compact and padding, and hands them with a remembered StoreTabsContent to l2.e_2.v. Every field
 * except padding is passed to that StoreTabsContent. The object is rebuilt only when the change
 * checks report a difference.
 */
package app.ui.detail2;

import app.player.PlayerStart;

import app.ui.effects.Dimens;

import com.melrelin.app.core.data.Category;
import com.melrelin.app.core.data.StoreKind;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoreScreenContent implements Function2 {
    public final ArrayList items;
    public final List sortOptions;
    public final x9.d_2 query;
    public final float padding;
    public final p0.w0_2 pagerState;
    public final g1.p_2 iconA;
    public final List extras;
    public final CategoriesLoaded ownerB;
    public final x.t_2 headerState;
    public final List sections;
    public final String title;
    public final Function1 onLoad;
    public final StoreKind storeKind;
    public final Function0 onFavorite;
    public final CatalogState filterState;
    public final List filters;
    public final Function0 onSelect;
    public final CategoriesState ownerD;
    public final g1.p_2 iconB;
    public final Function0 onRefresh;
    public final p0.a1_2 listState;
    public final Function1 onClose;
    public final boolean compact;
    public final Category category;
    public final Function1 onBack;
    public final Function1 onNavigate;

    public StoreScreenContent(boolean compact, float padding, x.t_2 headerState, Function1 onBack, Function0 onSelect, Function0 onFavorite, StoreKind storeKind, ArrayList items, p0.w0_2 pagerState, p0.a1_2 listState, Function1 onLoad, List sections, Function1 onNavigate, List filters, List sortOptions, CategoriesLoaded ownerB, CategoriesState ownerD, Function0 onRefresh, x9.d_2 query, Category category, CatalogState filterState, String title, Function1 onClose, List extras, g1.p_2 iconA, g1.p_2 iconB) {
        // Reading PlayerStart.INICIO runs that enum's class initialization, if it has not run yet,
        // before the fields are set.
        PlayerStart start = PlayerStart.INICIO;
        this.compact = compact;
        this.padding = padding;
        this.headerState = headerState;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onFavorite = onFavorite;
        this.storeKind = storeKind;
        this.items = items;
        this.pagerState = pagerState;
        this.listState = listState;
        this.onLoad = onLoad;
        this.sections = sections;
        this.onNavigate = onNavigate;
        this.filters = filters;
        this.sortOptions = sortOptions;
        this.ownerB = ownerB;
        this.ownerD = ownerD;
        this.onRefresh = onRefresh;
        this.query = query;
        this.category = category;
        this.filterState = filterState;
        this.title = title;
        this.onClose = onClose;
        this.extras = extras;
        this.iconA = iconA;
        this.iconB = iconB;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        p0.p_2 $composer = (p0.p_2) p1;
        // Only the two lowest bits of p2 are kept. For p2 = 6, 6 & 3 gives 2 and the first test
        // can pass; for p2 = 7 it gives 3 and the grid is built.
        int $changed = ((Number) p2).intValue() & 3;
        int phoneColumns = 2;
        // The && means B() is called only when the masked value is 2.
        if ($changed == 2 && $composer.B()) {
            $composer.O();
        } else {
            boolean compact;
            // compact selects 4 columns when true and phoneColumns, 2, when false.
            x.a_2 columns = new x.a_2((compact = this.compact) ? 4 : phoneColumns);
            b1.q_2 modifier = v.b_2.j(androidx.compose.foundation.layout.c_2.c);
            float topPadding = 12;
            // Top padding is fixed at 12; the bottom value is Dimens.largePadding when compact and
            // 24 otherwise.
            float bottomPadding = compact ? Dimens.largePadding : 24;
            float padding;
            // The inline assignment copies this.padding into a local. That local becomes the first
            // and third constructor values, with topPadding second and bottomPadding fourth.
            v.c1_2 contentPadding = new v.c1_2(padding = this.padding, topPadding, padding, bottomPadding);
            v.q0_2 defaultArrangement = v.h_2.a;
            // Both spacings use 18 when compact and 14 otherwise, so the horizontal and vertical
            // values always match.
            v.e_2 horizontalArrangement = v.h_2.g(compact ? (float) 18 : 14);
            v.e_2 verticalArrangement = v.h_2.g(compact ? (float) 18 : 14);
            $composer.T(-154458097);
            // Bitwise | instead of || makes all 26 checks run on every pass, in this order, even
            // after one returns true. PlayerStart.CATALOGO is checked alongside the fields. A new
            // StoreTabsContent input left out of this expression would not trigger a rebuild when
            // it changes.
            boolean changed = $composer.g(compact) | $composer.f(PlayerStart.CATALOGO) | $composer.f(this.onBack) | $composer.f(this.onSelect) | $composer.f(this.onFavorite) | $composer.f(this.storeKind) | $composer.h(this.items) | $composer.f(this.pagerState) | $composer.f(this.listState) | $composer.f(this.onLoad) | $composer.h(this.sections) | $composer.f(this.onNavigate) | $composer.h(this.filters) | $composer.h(this.sortOptions) | $composer.h(this.ownerB) | $composer.h(this.ownerD) | $composer.f(this.onRefresh) | $composer.h(this.query) | $composer.f(this.headerState) | $composer.f(this.category) | $composer.h(this.filterState) | $composer.f(this.title) | $composer.f(this.onClose) | $composer.h(this.extras) | $composer.f(this.iconA) | $composer.f(this.iconB);
            Object remembered = $composer.K();
            // Rebuild the grid content only when an input changed or nothing is remembered yet.
            if (changed || remembered == p0.l_2.a) {
                StoreTabsContent tabsContent = new StoreTabsContent(this.compact, this.items, this.sections, this.filters, this.sortOptions, this.ownerD, this.category, this.filterState, this.extras, this.onBack, this.onSelect, this.onFavorite, this.storeKind, this.onLoad, this.pagerState, this.listState, this.onNavigate, this.iconA, this.ownerB, this.onRefresh, this.query, this.headerState, this.title, this.onClose, this.iconB);
                // The new object is passed to d0 and is also used directly on this pass.
                $composer.d0(tabsContent);
                remembered = tabsContent;
            }
            // The cast requires the remembered value, whether fresh or reused, to be a Function1.
            Function1 content = (Function1) remembered;
            $composer.q(false);
            // Passes the column count, modifier, headerState and contentPadding, then vertical
            // before horizontal spacing, then null, false, the content, the composer, 0 and 400.
            l2.e_2.v(columns, modifier, this.headerState, contentPadding, verticalArrangement, horizontalArrangement, null, false, content, $composer, 0, 400);
        }
        return Unit.INSTANCE;
    }
}
