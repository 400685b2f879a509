/*
 * Composable callback that redraws one of two helpers with arguments captured at construction. The
 * first constructor sets mode 0, which calls IconActionButton, and the second sets mode 1, which
 * calls SectionTitle. Both constructors take the same six values but in different orders, so
 * argument order alone decides the mode.
 */
package app.shorts;

import app.ui.detail.ComposeHelpersKt;
import app.ui.screens.AppComposables;

public final class ComposeSectionLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final androidx.compose.ui.graphics.vector.ImageVector state;
    public final String label;
    public final long seed;
    public final kotlin.jvm.functions.Function0 content;
    public final int flags;
    public final int changedBits;

    public ComposeSectionLambda(androidx.compose.ui.graphics.vector.ImageVector stateHolder, String str, long j, kotlin.jvm.functions.Function0 composableAction, int i, int i5) {
        this.mode = 0;
        this.state = stateHolder;
        this.label = str;
        this.seed = j;
        this.content = composableAction;
        this.flags = i;
        this.changedBits = i5;
    }

    /**
     * Overload resolution picks this constructor only when the String comes first. Passing the
     * ImageVector first reaches the mode 0 constructor instead.
     */
    public ComposeSectionLambda(String str, kotlin.jvm.functions.Function0 composableAction, long j, androidx.compose.ui.graphics.vector.ImageVector stateHolder, int i, int i5) {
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The cast of the second argument throws on a non-Integer, but its value does not
                // feed into the flags. Bit 0 is ORed into the stored flags before
                // updateChangedFlags, so a stored 4 is passed as updateChangedFlags(5).
                // changedBits is forwarded as it is.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppComposables.IconActionButton(this.state, this.label, this.seed, this.content, composer, updateChangedFlags, this.changedBits);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeHelpersKt.SectionTitle(this.label, this.content, this.seed, this.state, composer2, updateChangedFlags2, this.changedBits);
                return kotlin.Unit.INSTANCE;
        }
    }
}
