/*
 * Zero-argument callback that passes one captured TrackOption to a one-argument callback and
 * returns Unit.
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final TrackOption item;

    public DelegatingAction(Function1 callback, TrackOption item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // All three kind branches make the same call, so any kind value gives the same effect. The
        // callback's own return value is discarded.
        switch (this.kind) {
            case 0:
                {
                    this.callback.invoke(this.item);
                    break;
                }
            case 1:
                {
                    this.callback.invoke(this.item);
                    break;
                }
            default:
                {
                    this.callback.invoke(this.item);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
