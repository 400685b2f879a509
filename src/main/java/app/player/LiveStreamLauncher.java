package app.player;

import app.state.Composer;
import app.state.ComposerKt;
import base.Unit;
import com.melrelin.app.core.data.LiveStream;
import components.DoramaItemRow;
import functions.ComposableAction;
import functions.ComposableFunction2;

/**
 * Composable lambda; {@code kind} selects between a navigation item and a live stream item.
 */
public final class LiveStreamLauncher implements ComposableFunction2 {
    public final int kind;
    public final Object item;
    public final boolean flag;
    public final ComposableAction action;

    /**
     * i is not stored. Kind 0 expects item to be a BottomDest, and any other kind expects a
     * LiveStream.
     */
    public LiveStreamLauncher(Object item, boolean flag, ComposableAction action, int i, int kind) {
        this.kind = kind;
        this.item = item;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                BottomDest item = (BottomDest) this.item;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // 7 sets bits 0 to 2, whereas the live stream branch passes only 1.
                BottomNavigationKt.NavigationItem(item, this.flag, this.action, composer2, ComposerKt.updateChangedFlags(7));
                break;
            // Every nonzero kind, including negatives, takes this branch.
            default:
                LiveStream liveStream = (LiveStream) this.item;
                Composer interp2 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.LiveStreamItem(liveStream, this.flag, this.action, interp2, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
