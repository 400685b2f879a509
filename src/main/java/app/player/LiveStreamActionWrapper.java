/*
 * Composable lambda with two shapes. Kind 0 renders SubscriptionContent from string fields, a list
 * and two click actions, and any other kind renders LiveStreamPlayer for a LiveStream. The
 * constructor used fixes the kind and stores its arguments in shared Object fields, which invoke
 * casts back. The stored index supplies the change flags, with bit 0 set before
 * updateChangedFlags.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import com.melrelin.app.core.data.LiveStream;
import components.DoramaItemRow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Composable lambda; {@code kind} selects which composable gets the captured values.
 */
public final class LiveStreamActionWrapper implements Function2 {
    public final int kind;
    public final int index;
    public final Object liveStream;
    public final String name;
    public final List items;
    public final Object id;
    public final Object onSelected;
    public final Object onDismiss;
    public final Object flag;
    public final Function0 onClick;
    public final Function0 onLongClick;

    /**
     * The first two string parameters are stored crosswise: the first goes to name and the second
     * to liveStream. Invoke passes name and then liveStream, so SubscriptionContent still sees
     * them in the order given here.
     */
    public LiveStreamActionWrapper(String liveStream, String name, List items, String id, String onSelected, String onDismiss, String flag, Function0 onClick, Function0 onLongClick, int index) {
        this.kind = 0;
        this.name = liveStream;
        this.liveStream = name;
        this.items = items;
        this.id = id;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
        this.flag = flag;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.index = index;
    }

    /**
     * The function arguments land in fields by position, not by name. The first Function0 goes to
     * onClick, the second to onLongClick and the Function1 to onSelected. Invoke passes onClick
     * and onLongClick before onSelected, so LiveStreamPlayer gets them in this constructor's
     * parameter order.
     */
    public LiveStreamActionWrapper(LiveStream liveStream, String name, List items, Integer id, Function0 causePartialContent, Function0 forceRefresh, Function1 causeException, Function0 onError, Function0 causeKeepPartialContent, int onSuccess) {
        this.kind = 1;
        this.liveStream = liveStream;
        this.name = name;
        this.items = items;
        this.id = id;
        this.onClick = causePartialContent;
        this.onLongClick = forceRefresh;
        this.onSelected = causeException;
        this.onDismiss = onError;
        this.flag = causeKeepPartialContent;
        this.index = onSuccess;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                String liveStream = (String) this.liveStream;
                String id = (String) this.id;
                String onSelected = (String) this.onSelected;
                String onDismiss = (String) this.onDismiss;
                String flag = (String) this.flag;
                Composer interp = (Composer) composer;
                ((Integer) changed).intValue();
                // The stored index gets bit 0 set, so an index of 0 becomes 1 and an index of 6
                // becomes 7 before updateChangedFlags.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                SubscriptionScreensKt.SubscriptionContent(this.name, liveStream, this.items, id, onSelected, onDismiss, flag, this.onClick, this.onLongClick, interp, i);
                break;
            default:
                int i2 = this.index;
                LiveStream liveStream2 = (LiveStream) this.liveStream;
                Integer id2 = (Integer) this.id;
                Function1 onSelected2 = (Function1) this.onSelected;
                Function0 onDismiss2 = (Function0) this.onDismiss;
                Function0 flag2 = (Function0) this.flag;
                Composer interp2 = (Composer) composer;
                ((Integer) changed).intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                DoramaItemRow.LiveStreamPlayer(liveStream2, this.name, this.items, id2, this.onClick, this.onLongClick, onSelected2, onDismiss2, flag2, interp2, i3);
                break;
        }
        return Unit.INSTANCE;
    }
}
