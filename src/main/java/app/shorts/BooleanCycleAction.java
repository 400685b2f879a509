/*
 * Click handler that walks back through four Boolean Compose states, one step per call, and runs
 * onConfirm only as the last step. The flags are checked in a fixed priority order, so repeated
 * calls close whatever is still set before anything else happens.
 */
package app.shorts;

public final class BooleanCycleAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState flagOne;
    public final androidx.compose.runtime.MutableState flagTwo;
    public final androidx.compose.runtime.MutableState flagThree;
    public final androidx.compose.runtime.MutableState flagFour;
    public final kotlin.jvm.functions.Function0 onConfirm;

    public BooleanCycleAction(kotlin.jvm.functions.Function0 composableAction, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4) {
        this.onConfirm = composableAction;
        this.flagOne = mutableState;
        this.flagTwo = mutableState2;
        this.flagThree = mutableState3;
        this.flagFour = mutableState4;
    }

    // Clears the first set flag among the first three; otherwise sets the fourth, or confirms if it is already set
    @Override
    public final Object invoke() {
        // Worked trace for flags false, true, true, false: the first call clears flagTwo, the
        // second clears flagThree, the third sets flagFour and the fourth runs onConfirm. Each
        // state must hold a Boolean, because a null or non-Boolean value makes the cast or the
        // unboxing throw.
        androidx.compose.runtime.MutableState mutableState = this.flagOne;
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
        } else {
            androidx.compose.runtime.MutableState mutableState2 = this.flagTwo;
            if (((Boolean) mutableState2.getValue()).booleanValue()) {
                mutableState2.setValue(Boolean.FALSE);
            } else {
                androidx.compose.runtime.MutableState mutableState3 = this.flagThree;
                if (((Boolean) mutableState3.getValue()).booleanValue()) {
                    mutableState3.setValue(Boolean.FALSE);
                } else {
                    androidx.compose.runtime.MutableState mutableState4 = this.flagFour;
                    // Setting flagFour and running onConfirm happen on separate calls, so
                    // onConfirm never runs on the call that sets flagFour.
                    if (!((Boolean) mutableState4.getValue()).booleanValue()) {
                        mutableState4.setValue(Boolean.TRUE);
                    } else {
                        this.onConfirm.invoke();
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
