/*
 * Composable lambda that renders one selectable entry. Kind 0 casts item to BottomDest and calls
 * NavigationItem, and any other kind casts it to LiveStream and calls LiveStreamItem. Both
 * branches pass the captured flag and action through unchanged.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import com.melrelin.app.core.data.LiveStream;
import components.DoramaItemRow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda; {@code kind} selects between a navigation item and a live stream item.
 */
public final class LiveStreamLauncher implements Function2 {
    public final int kind;
    public final Object item;
    public final boolean flag;
    public final Function0 action;

    public LiveStreamLauncher(Object item, boolean flag, Function0 action, int i, int kind) {
        this.kind = kind;
        this.item = item;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The kind comes from the caller, so if it disagrees with item's runtime type, the cast in
        // the chosen branch throws ClassCastException. The two branches also pass different
        // constants, 7 and 1, to updateChangedFlags.
        switch (this.kind) {
            case 0:
                BottomDest item = (BottomDest) this.item;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                BottomNavigationKt.NavigationItem(item, this.flag, this.action, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            default:
                LiveStream liveStream = (LiveStream) this.item;
                Composer interp2 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.LiveStreamItem(liveStream, this.flag, this.action, interp2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
