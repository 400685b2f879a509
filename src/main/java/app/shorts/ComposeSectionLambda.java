package app.shorts;

import app.ui.detail.ComposeHelpersKt;
import app.ui.screens.AppComposables;

/**
 * Renders one of two composables depending on mode, which is fixed by the constructor used. Both
 * constructors take the same values in a different order.
 */
public final class ComposeSectionLambda implements i9.p_2 {
    public final int mode;
    public final o1.e_2 state;
    public final String label;
    public final long seed;
    public final i9.a_2 content;
    public final int flags;
    public final int changedBits;

    public ComposeSectionLambda(o1.e_2 stateHolder, String str, long j, i9.a_2 composableAction, int i, int i5) {
        // Mode 0 is this constructor. invoke then calls AppComposables.IconActionButton.
        this.mode = 0;
        this.state = stateHolder;
        this.label = str;
        this.seed = j;
        this.content = composableAction;
        this.flags = i;
        this.changedBits = i5;
    }

    public ComposeSectionLambda(String str, i9.a_2 composableAction, long j, o1.e_2 stateHolder, int i, int i5) {
        // Mode 1 is this constructor. invoke then calls ComposeHelpersKt.SectionTitle.
        this.mode = 1;
        this.label = str;
        this.content = composableAction;
        this.seed = j;
        this.state = stateHolder;
        this.flags = i;
        this.changedBits = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                p0.p_2 composer = (p0.p_2) obj;
                ((Integer) obj2).getClass();
                // The low bit is forced on before the value goes to p0.d_2.Y. Both branches do
                // this.
                int updateChangedFlags = p0.d_2.Y(this.flags | 1);
                AppComposables.IconActionButton(updateChangedFlags, this.changedBits, this.seed, this.content, this.label, this.state, composer);
                return v8.t_2.a;
            default:
                p0.p_2 composer2 = (p0.p_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = p0.d_2.Y(this.flags | 1);
                // SectionTitle receives the same argument order as IconActionButton, so each
                // constructor must keep its fields mapped to the same targets.
                ComposeHelpersKt.SectionTitle(updateChangedFlags2, this.changedBits, this.seed, this.content, this.label, this.state, composer2);
                return v8.t_2.a;
        }
    }
}
