/*
 * Composable lambda for two player views: kind 0 renders DoramaItemCard for a DoramaItem, and kind
 * 1 renders PlayerDetailsPanel. Each constructor fixes its kind and spreads its arguments across
 * shared fields. Invoke reads them back so that each composable receives them in its constructor's
 * parameter order.
 */
package app.player;

import app.catalog.DoramaItem;
import app.player2.PlayerViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import components.DoramaItemRow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Composable lambda; {@code kind} selects which composable is called with the captured values.
 */
public final class PlayerActionWrapper implements Function2 {
    public final int kind;
    public final int index;
    public final int count;
    public final Object item;
    public final Object context;
    public final Function0 onError;
    public final Object title;
    public final Function0 onSuccess;

    public PlayerActionWrapper(DoramaItem context, Function1 title, Modifier item, Function0 onSuccess, Function0 onError, int index, int count) {
        this.kind = 0;
        this.context = context;
        this.title = title;
        this.item = item;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.index = index;
        this.count = count;
    }

    /**
     * Field mapping for kind 1: the String item goes to title, the first int to index, the second
     * int to count and the view model to item.
     */
    public PlayerActionWrapper(String context, int title, String item, Function0 causeException, Function0 causeBlocksData, int causeKeepPartialContent, PlayerViewModel value, int onError) {
        this.kind = 1;
        this.context = context;
        this.index = title;
        this.title = item;
        this.onSuccess = causeException;
        this.onError = causeBlocksData;
        this.count = causeKeepPartialContent;
        this.item = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                DoramaItem doramaItem = (DoramaItem) this.context;
                Function1 onClick = (Function1) this.title;
                Modifier modifier = (Modifier) this.item;
                Composer interp = (Composer) composer;
                ((Integer) changed).getClass();
                // Kind 0 derives the flags from index with bit 0 set, so index 2 becomes 3, and
                // passes count as the final argument.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                DoramaItemRow.DoramaItemCard(doramaItem, onClick, modifier, this.onSuccess, this.onError, interp, i, this.count);
                break;
            }
            default: {
                String text = (String) this.context;
                String title = (String) this.title;
                PlayerViewModel viewModel = (PlayerViewModel) this.item;
                Composer interp = (Composer) composer;
                ((Integer) changed).getClass();
                // Kind 1 uses a constant 1 for the flags and passes index and count as ordinary
                // arguments instead.
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                DoramaItemRow.PlayerDetailsPanel(text, this.index, title, this.onSuccess, this.onError, this.count, viewModel, interp, i);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
