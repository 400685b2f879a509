/*
 * Composable lambda that renders one captured value with a composable chosen by kind. Kind 0 shows
 * a LoadingBox for a Modifier, kind 1 a store item status, kind 2 spotlight card metadata, and any
 * other kind a format badge. The item's runtime type must match the kind, because each branch
 * casts it before the call.
 */
package app.player;

import app.catalog.HomeSpotlight;
import app.catalog.ItemFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.home.HomeScreens;
import kotlin.Unit;
import com.melrelin.app.core.data.StoreItem;
import components.DoramaItemRow;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Composable lambda; {@code kind} selects which composable renders the captured item.
 */
public final class StoreItemActionWrapper implements Function2 {
    public final int kind;
    public final Object item;

    /**
     * Only item and the third argument, kind, are stored.
     */
    public StoreItemActionWrapper(Object item, int i, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kinds 0 and 1 pass 7 to updateChangedFlags, while the remaining branches pass 1. A
        // mismatched item type throws ClassCastException when the lambda composes.
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.item;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.LoadingBox(modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 1:
                StoreItem storeItem = (StoreItem) this.item;
                Composer interp = (Composer) composer;
                ((Integer) changed).getClass();
                HomeScreens.Companion.storeItemStatus(storeItem, interp, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 2:
                HomeSpotlight homeSpotlight = (HomeSpotlight) this.item;
                Composer interp2 = (Composer) composer;
                ((Integer) changed).getClass();
                HomeScreens.Companion.cardMetadata(homeSpotlight, interp2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ItemFormat itemFormat = (ItemFormat) this.item;
                Composer interp3 = (Composer) composer;
                ((Integer) changed).getClass();
                HomeScreens.Companion.formatBadge(itemFormat, interp3, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
