/*
 * Stores the input for ComposeHelpersKt.ContentSection and replays it on invocation. It forwards
 * the list, three strings, three two-argument lambdas, two booleans and onPress, with flags built
 * from a fixed constant and count last.
 */
package app.ui.detail2;

import app.ui.detail.ComposeHelpersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemContent implements Function2 {
    /**
     * style, leadingStyle and trailingStyle are passed through to ContentSection unchanged.
     */
    public final Function2 style;
    public final List items;
    public final boolean selected;
    public final String label;
    public final Function2 trailingStyle;
    public final boolean enabled;
    public final String subtitle;
    public final String title;
    public final int count;
    public final Function0 onPress;
    public final Function2 leadingStyle;

    /**
     * flags is accepted but not stored. count is kept and passed after the composer and changed
     * flags, not beside the other values.
     */
    public ListItemContent(List list, String title, String subtitle, Function2 composableLambda, String label, boolean enabled, Function0 onPress, boolean selected, Function2 composableLambda2, Function2 composableLambda3, int flags, int count) {
        this.items = list;
        this.title = title;
        this.subtitle = subtitle;
        this.style = composableLambda;
        this.label = label;
        this.enabled = enabled;
        this.onPress = onPress;
        this.selected = selected;
        this.leadingStyle = composableLambda2;
        this.trailingStyle = composableLambda3;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // The fixed constant replaces whatever int arrives in p2, so ContentSection gets the same
        // changed flags on every call.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(905972737);
        ComposeHelpersKt.ContentSection(this.items, this.title, this.subtitle, this.style, this.label, this.enabled, this.onPress, this.selected, this.leadingStyle, this.trailingStyle, $composer, $changed, this.count);
        return Unit.INSTANCE;
    }
}
