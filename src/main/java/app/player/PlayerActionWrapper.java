package app.player;

import app.player2.PlayerViewModel;
import app.state.Composer;
import app.state.ComposerKt;
import base.Unit;
import components.DoramaItemRow;
import functions.ComposableAction;
import functions.ComposableFunction1;
import functions.ComposableFunction2;
import modifier.Modifier;

/**
 * Composable lambda; {@code kind} selects which composable is called with the captured values.
 */
public final class PlayerActionWrapper implements ComposableFunction2 {
    public final int kind;
    public final int index;
    public final int count;
    public final Object item;
    public final Object context;
    public final ComposableAction onError;
    public final Object title;
    public final ComposableAction onSuccess;

    /**
     * Kind 0. The index field carries the changed flags, and count is passed last, unchanged.
     */
    public PlayerActionWrapper(DoramaItem context, ComposableFunction1 title, Modifier item, ComposableAction onSuccess, ComposableAction onError, int index, int count) {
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
     * Kind 1. index holds the int title argument, count the other int, and item the view model.
     * The last int parameter is not stored.
     */
    public PlayerActionWrapper(String context, int title, String item, ComposableAction causeException, ComposableAction causeBlocksData, int causeKeepPartialContent, PlayerViewModel value, int onError) {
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
                ComposableFunction1 onClick = (ComposableFunction1) this.title;
                Modifier modifier = (Modifier) this.item;
                Composer interp = (Composer) composer;
                ((Integer) changed).getClass();
                // Bit 0 is forced on in the stored flags, e.g. index 6 becomes 7.
                int i = ComposerKt.updateChangedFlags(this.index | 1);
                DoramaItemRow.DoramaItemCard(doramaItem, onClick, modifier, this.onSuccess, this.onError, interp, i, this.count);
                break;
            }
            // Every kind other than 0 is treated as the details panel, so the fields must hold the
            // kind 1 types.
            default: {
                String text = (String) this.context;
                String title = (String) this.title;
                PlayerViewModel viewModel = (PlayerViewModel) this.item;
                Composer interp = (Composer) composer;
                ((Integer) changed).getClass();
                // Kind 1 keeps no flags of its own, so only bit 0 is passed.
                int i = ComposerKt.updateChangedFlags(1);
                DoramaItemRow.PlayerDetailsPanel(text, this.index, title, this.onSuccess, this.onError, this.count, viewModel, interp, i);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
