/*
 * Composable wrapper around ComposeHelpersKt.ItemCard. It keeps an ImageVector, title, click
 * action and duration, and passes them on with flags derived from its stored index.
 */
package app.ui.detail2;

import app.ui.detail.ComposeHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressRow implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector owner;
    public final String title;
    public final Function0 onClick;
    public final long durationMs;
    public final int index;

    public ProgressRow(androidx.compose.ui.graphics.vector.ImageVector owner, String str, Function0 onClick, long durationMs, int i) {
        this.owner = owner;
        this.title = str;
        this.onClick = onClick;
        this.durationMs = durationMs;
        this.index = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // index | 1 sets bit 0: index 0 gives 1, index 2 gives 3 and index 3 stays 3. The result
        // goes through updateChangedFlags, and the int in p2 is not used.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1);
        ComposeHelpersKt.ItemCard(this.owner, this.title, this.onClick, this.durationMs, $composer, $changed);
        return Unit.INSTANCE;
    }
}
