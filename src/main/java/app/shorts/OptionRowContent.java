/*
 * Composable callback that builds layout values from fields captured at construction and passes
 * them to l2.e_2.v. It also passes the scroll state and a StoreGridContent assembled from the
 * stored callbacks, states, view model and scope. The StoreGridContent returned by composer.K() is
 * reused unless a compared input changed or that call returned p0.l_2.a. In either of those cases
 * a new one is built and handed to composer.d0.
 */
package app.shorts;

import app.ui.effects.Dimens;

public final class OptionRowContent implements i9.p_2 {
    public final float spacing;
    public final i9.a_2 onClick;
    public final i9.a_2 onLongClick;
    public final g1.p_2 itemModifier;
    public final g1.p_2 iconModifier;
    public final boolean expanded;
    public final float topPadding;
    public final x.t_2 scrollState;
    public final p0.w0_2 selectedState;
    public final ShortsListViewModel viewModel;
    public final x9.d_2 scope;
    public final i9.l_2 onItemSelected;
    public final p0.w0_2 dialogState;

    public OptionRowContent(boolean z, float f, float f5, x.t_2 gridState, i9.a_2 composableAction, i9.a_2 composableAction2, p0.w0_2 mutableState, ShortsListViewModel shortsListViewModel, x9.d_2 coroutineScope, i9.l_2 composableFunction1, p0.w0_2 mutableState2, g1.p_2 modifier, g1.p_2 modifier2) {
        this.expanded = z;
        this.topPadding = f;
        this.spacing = f5;
        this.scrollState = gridState;
        this.onClick = composableAction;
        this.onLongClick = composableAction2;
        this.selectedState = mutableState;
        this.viewModel = shortsListViewModel;
        this.scope = coroutineScope;
        this.onItemSelected = composableFunction1;
        this.dialogState = mutableState2;
        this.itemModifier = modifier;
        this.iconModifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        // When the low two bits of the incoming Integer equal 2 and composer.B() returns true,
        // only composer.O() is called and nothing else runs. Any other combination runs the full
        // body.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            boolean z = this.expanded;
            // x.a_2 gets 4 when expanded is true and 2 otherwise.
            x.a_2 layoutSpec = new x.a_2(z ? 4 : 2);
            b1.q_2 columnModifier = v.b_2.j(androidx.compose.foundation.layout.c_2.c);
            float f = this.topPadding;
            float f5 = 12;
            // The first and third arguments are both topPadding and the second is 12. The fourth
            // is Dimens.expandedBottom when expanded is true, or 24 otherwise.
            v.c1_2 paddingValues = new v.c1_2(f, f5, f, z ? Dimens.expandedBottom : 24);
            float f6 = this.spacing;
            // Both values are built from the same spacing in separate calls. l2.e_2.v receives
            // spacedBy2 before spacedBy.
            v.e_2 spacedBy = v.h_2.g(f6);
            v.e_2 spacedBy2 = v.h_2.g(f6);
            composer.T(377034988);
            boolean z2 = composer.f(this.onClick) | composer.f(this.onLongClick);
            boolean changed = composer.f(this.selectedState);
            ShortsListViewModel shortsListViewModel = this.viewModel;
            boolean changedInstance = z2 | changed | composer.h(shortsListViewModel);
            x9.d_2 coroutineScope = this.scope;
            boolean changedInstance2 = composer.h(coroutineScope) | changedInstance | composer.f(this.scrollState);
            i9.l_2 composableFunction1 = this.onItemSelected;
            // The inputs compared are onClick, onLongClick, selectedState, viewModel, scope,
            // scrollState, expanded and onItemSelected. If any of them differs, changed2 is true.
            boolean changed2 = composer.g(z) | changedInstance2 | composer.f(composableFunction1);
            Object rememberedValue = composer.K();
            // Rebuild the grid content callback only when one of its inputs changed
            if (changed2 || rememberedValue == p0.l_2.a) {
                StoreGridContent storeGridContent = new StoreGridContent(this.onClick, this.onLongClick, this.dialogState, this.selectedState, shortsListViewModel, coroutineScope, this.scrollState, z, composableFunction1, this.itemModifier, this.iconModifier);
                composer.d0(storeGridContent);
                rememberedValue = storeGridContent;
            }
            composer.q(false);
            // The remembered value is cast to i9.l_2 and passed with the layout values,
            // scrollState and the fixed ints 0 and 400.
            l2.e_2.v(layoutSpec, columnModifier, this.scrollState, paddingValues, spacedBy2, spacedBy, null, false, (i9.l_2) rememberedValue, composer, 0, 400);
        }
        return v8.t_2.a;
    }
}
