/*
 * Binds a one-argument action to a StoreItem so it can run as a no-argument callback that returns
 * Unit.INSTANCE. Kind 0, kind 1 and any other value all make the same call, action.invoke(item).
 */
package app.player;

import com.melrelin.app.core.data.StoreItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StoreItemAction implements Function0 {

    public final int kind;

    public final Function1 action;

    public final StoreItem item;

    public StoreItemAction(Function1 action, StoreItem item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The item is captured at construction, so every invoke passes the same StoreItem
                // reference.
                this.action.invoke(this.item);
                break;
            case 1:
                this.action.invoke(this.item);
                break;
            default:
                this.action.invoke(this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
