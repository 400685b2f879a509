/*
 * Composable wrapper that calls ComposeHelpersKt.loadingPlaceholder with its stored visible flag
 * and changed flags built from 1.
 */
package app.ui.detail2;

import app.ui.detail.ComposeHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityContent implements Function2 {
    public final boolean visible;

    /**
     * flags is not stored; only visible reaches loadingPlaceholder.
     */
    public VisibilityContent(int flags, boolean visible) {
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException.
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ComposeHelpersKt.loadingPlaceholder(this.visible, $composer, $changed);
        return Unit.INSTANCE;
    }
}
