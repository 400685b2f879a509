/*
 * Composable lambda that captures the arguments of DoramaItemRow.PlayerControls and replays that
 * single call whenever the composer invokes it. The arguments are the content mode, tracks, a
 * focus requester, a change callback, three actions and a modifier. The mask passed on is derived
 * from the stored flags with bit 0 set, so flags of 8 go in as 9.
 */
package app.player2;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.components.DoramaItemRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerComposable implements Function2 {
    public final ContentMode mode;
    public final PlayerTracks route;
    public final FocusRequester state;
    public final Function1 onChange;
    public final Function0 onA;
    public final Function0 onB;
    public final Function0 onC;
    public final Modifier modifier;
    public final int flags;

    public PlayerComposable(ContentMode mode, PlayerTracks route, FocusRequester state, Function1 onChange, Function0 onA, Function0 onB, Function0 onC, Modifier modifier, int flags) {
        this.mode = mode;
        this.route = route;
        this.state = state;
        this.onChange = onChange;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The three Function0 actions share one type, so their order here is the only thing that
        // ties onA, onB and onC to the right controls.
        DoramaItemRow.PlayerControls(this.mode, this.route, this.state, this.onChange, this.onA, this.onB, this.onC, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
