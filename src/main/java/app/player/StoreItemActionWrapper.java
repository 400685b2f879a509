package app.player;

import app.catalog.HomeSpotlight;
import app.catalog.ItemFormat;
import app.state.Composer;
import app.state.ComposerKt;
import app.ui.home.HomeScreens;
import base.Unit;
import com.melrelin.app.core.data.StoreItem;
import components.DoramaItemRow;
import functions.ComposableFunction2;
import modifier.Modifier;

/**
 * Composable lambda; {@code kind} selects which composable renders the captured item.
 */
public final class StoreItemActionWrapper implements ComposableFunction2 {
    public final int kind;
    public final Object item;

    /**
     * i is not stored. item must match the type its kind casts to: Modifier, StoreItem or
     * HomeSpotlight for kinds 0 to 2, and ItemFormat for any other kind.
     */
    public StoreItemActionWrapper(Object item, int i, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.item;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // Kinds 0 and 1 pass 7, which is bits 0 to 2. Kinds 2 and up pass only 1.
                DoramaItemRow.LoadingBox(modifier, composer2, ComposerKt.updateChangedFlags(7));
                break;
            case 1:
                StoreItem storeItem = (StoreItem) this.item;
                Composer interp = (Composer) composer;
                ((Integer) changed).getClass();
                HomeScreens.storeItemStatus(storeItem, interp, ComposerKt.updateChangedFlags(7));
                break;
            case 2:
                HomeSpotlight homeSpotlight = (HomeSpotlight) this.item;
                Composer interp2 = (Composer) composer;
                ((Integer) changed).getClass();
                HomeScreens.cardMetadata(homeSpotlight, interp2, ComposerKt.updateChangedFlags(1));
                break;
            default:
                ItemFormat itemFormat = (ItemFormat) this.item;
                Composer interp3 = (Composer) composer;
                ((Integer) changed).getClass();
                HomeScreens.formatBadge(itemFormat, interp3, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
