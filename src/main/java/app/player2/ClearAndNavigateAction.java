/*
 * Runs a supplied action, clears a nullable state to null, then raises an integer state by one.
 * Both kind branches are identical, so kind does not change the behavior.
 */
package app.player2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.ui.components.DoramaItemRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAndNavigateAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState stateHolder;
    public final MutableIntState nav;

    public ClearAndNavigateAction(Function0 action, MutableState stateHolder, MutableIntState nav, int kind) {
        this.kind = kind;
        this.action = action;
        this.stateHolder = stateHolder;
        this.nav = nav;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    this.action.invoke();
                    // The state is cleared after the action, so the action can still read the
                    // value stateHolder held before the call.
                    this.stateHolder.setValue(null);
                    MutableIntState nav = this.nav;
                    // The increment comes last, so observers of nav see the bump only after the
                    // state is already null; for example, 2 becomes 3.
                    nav.setIntValue(nav.getIntValue() + 1);
                    break;
                }
            default:
                {
                    this.action.invoke();
                    this.stateHolder.setValue(null);
                    MutableIntState nav = this.nav;
                    nav.setIntValue(nav.getIntValue() + 1);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
