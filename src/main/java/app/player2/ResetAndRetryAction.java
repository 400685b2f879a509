/*
 * Resets a state value, then raises an integer state by one. Kind 1 writes false, while kind 0 and
 * every other kind write null. The state must therefore accept a Boolean for kind 1 and a null for
 * the other kinds.
 */
package app.player2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.ui.components.DoramaItemRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndRetryAction implements Function0 {
    public final int kind;
    public final MutableState stateHolder;
    public final MutableIntState nav;

    public ResetAndRetryAction(MutableState stateHolder, MutableIntState nav, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.nav = nav;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    this.stateHolder.setValue(null);
                    MutableIntState nav = this.nav;
                    // The increment runs after the reset, so anything reacting to the counter sees
                    // the state already cleared; a counter at 0 becomes 1.
                    nav.setIntValue(nav.getIntValue() + 1);
                    break;
                }
            case 1:
                {
                    // false is boxed to a Boolean here, whereas the other branches store null in
                    // the same state.
                    this.stateHolder.setValue(false);
                    MutableIntState nav = this.nav;
                    nav.setIntValue(nav.getIntValue() + 1);
                    break;
                }
            default:
                {
                    this.stateHolder.setValue(null);
                    MutableIntState nav = this.nav;
                    nav.setIntValue(nav.getIntValue() + 1);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
