/*
 * Given a composer object and int flags, lays out a scrollable tab area through
 * HomeScreens.scrollableTabs and supplies it a SectionClickHandler built from the captured states,
 * view model and callbacks. The spacing and the first layout argument depend on the expanded flag.
 * The handler is rebuilt only when one of the composer checks reports a change or when
 * composer.K() returns the sentinel p0.l_2.a; otherwise the earlier object is reused. When the
 * skip test passes, nothing is laid out.
 */
package app.screens;

import app.ui.effects.Dimens;
import app.ui.home.HomeScreens;

public final class ComposableSectionRenderer implements i9.p_2 {

    /**
     * Chooses between the two layout variants: 4 rather than 2 for the first scrollableTabs
     * argument, and the larger bottom padding.
     */
    public final boolean expanded;
    public final float elevation;
    public final float padding;
    public final x.t_2 modifier;
    public final p0.w0_2 nameState;
    public final DoramasViewModel navState;
    public final x9.d_2 scrollState;
    public final i9.l_2 onNameChange;
    public final i9.l_2 onNavigate;
    public final p0.w0_2 errorState;
    public final g1.p_2 colors;

    public ComposableSectionRenderer(boolean expanded, float elevation, float padding,
                                     x.t_2 scrollState, p0.w0_2 nameState,
                                     DoramasViewModel navState, x9.d_2 scope,
                                     i9.l_2 onNameChange, i9.l_2 onNavigate,
                                     p0.w0_2 selectedField, g1.p_2 colors) {
        this.expanded = expanded;
        this.elevation = elevation;
        this.padding = padding;
        this.modifier = scrollState;
        this.nameState = nameState;
        this.navState = navState;
        this.scrollState = scope;
        this.onNameChange = onNameChange;
        this.onNavigate = onNavigate;
        this.errorState = selectedField;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the composer type and obj2 a boxed number, or the casts throw
        // ClassCastException.
        p0.p_2 composer = (p0.p_2) obj;
        // Skip only when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
            // This branch runs when the two lowest flag bits are not 2, for example flags 3 give 3
            // and flags 0 give 0, or when composer.B() returns false; flags 2 or 6 both give 2 and
            // go to the else branch if composer.B() is true.
            boolean rowCount = expanded;
            x.a_2 layoutSpec = new x.a_2(rowCount ? 4 : 2);
            b1.q_2 modifier2 = v.b_2.j(androidx.compose.foundation.layout.c_2.c);
            float topPadding = 12;
            // topPadding is fixed at 12; bottomPadding is Dimens.expandedBottomPadding when
            // expanded and 24 otherwise.
            float bottomPadding = rowCount ? Dimens.expandedBottomPadding : 24;
            // elevation fills the first and third positions, so it appears twice, and only the
            // last value changes with the expanded flag.
            v.c1_2 paddingValues = new v.c1_2(elevation, topPadding, elevation, bottomPadding);
            float padding = this.padding;
            v.e_2 start = v.h_2.g(padding);
            // start and end both come from the same padding field, and they are passed to
            // scrollableTabs as end first, then start.
            v.e_2 end = v.h_2.g(padding);
            composer.T(1901367754);
            p0.w0_2 state = nameState;
            // Each captured value is checked against the composer and the results are ORed, so a
            // single changed value is enough to rebuild the handler; rowCount is checked as well
            // because the handler captures it.
            boolean flag = composer.f(state);
            DoramasViewModel searchState = navState;
            boolean flag2 = flag | composer.h(searchState);
            x9.d_2 scope = scrollState;
            boolean flag3 = flag2 | composer.h(scope) | composer.f(modifier);
            boolean flag4 = composer.f(onNameChange) | flag3;
            boolean flag5 = composer.f(onNavigate) | flag4;
            boolean flag6 = composer.g(rowCount) | flag5;
            Object cached = composer.K();
            // On any change, or when nothing was stored yet, a new SectionClickHandler capturing
            // nine values is built and handed to composer.d0; otherwise the object from
            // composer.K() is reused as is.
            if (flag6 || cached == p0.l_2.a) {
                cached = new SectionClickHandler(errorState, state, searchState, scope, modifier, onNameChange, onNavigate, rowCount, colors);
                composer.d0(cached);
            }
            i9.l_2 function = (i9.l_2) cached;
            // composer.q(false) follows the handler lookup, just as composer.T with its fixed key
            // precedes it; the two bracket only that block.
            composer.q(false);
            // After the layout values, the call passes null, false, the handler, the composer, 0
            // and 400 as fixed trailing arguments.
            HomeScreens.scrollableTabs(layoutSpec, modifier2, modifier, paddingValues, end, start, null, false, function, composer, 0, 400);
        } else {
            // composer.O() is the only work done when the skip test passes.
            composer.O();
        }
        return v8.t_2.a;
    }
}
