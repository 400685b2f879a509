package app.ui.detail2;

import app.ui.detail.ComposeHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wrapper that renders loadingPlaceholder for the captured visible flag, with the change flags
 * fixed at Y(1).
 */
public final class VisibilityContent implements Function2 {
    public final boolean visible;

    public VisibilityContent(int flags, boolean visible) {
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        p0.p_2 $composer = (p0.p_2) p1;
        ((Number) p2).intValue();
        int $changed = p0.d_2.Y(1);
        ComposeHelpersKt.loadingPlaceholder($changed, $composer, this.visible);
        return Unit.INSTANCE;
    }
}
