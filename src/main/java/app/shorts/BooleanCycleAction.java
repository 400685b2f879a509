package app.shorts;

public final class BooleanCycleAction implements i9.a_2 {
    public final p0.w0_2 flagOne;
    public final p0.w0_2 flagTwo;
    public final p0.w0_2 flagThree;
    public final p0.w0_2 flagFour;
    public final i9.a_2 onConfirm;

    /**
     * The four states are checked in the order flagOne, flagTwo, flagThree, flagFour.
     */
    public BooleanCycleAction(i9.a_2 composableAction, p0.w0_2 mutableState, p0.w0_2 mutableState2, p0.w0_2 mutableState3, p0.w0_2 mutableState4) {
        this.onConfirm = composableAction;
        this.flagOne = mutableState;
        this.flagTwo = mutableState2;
        this.flagThree = mutableState3;
        this.flagFour = mutableState4;
    }

    // Clears the first set flag among the first three; otherwise sets the fourth, or confirms if it is already set
    @Override
    public final Object invoke() {
        p0.w0_2 mutableState = this.flagOne;
        // At most one state changes per call. flagFour is set here but never cleared.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
        } else {
            p0.w0_2 mutableState2 = this.flagTwo;
            if (((Boolean) mutableState2.getValue()).booleanValue()) {
                mutableState2.setValue(Boolean.FALSE);
            } else {
                p0.w0_2 mutableState3 = this.flagThree;
                if (((Boolean) mutableState3.getValue()).booleanValue()) {
                    mutableState3.setValue(Boolean.FALSE);
                } else {
                    p0.w0_2 mutableState4 = this.flagFour;
                    if (!((Boolean) mutableState4.getValue()).booleanValue()) {
                        mutableState4.setValue(Boolean.TRUE);
                    } else {
                        // Reached only when the first three are false and flagFour is already
                        // true. For example, starting from (true, true, false, false): the first
                        // call clears flagOne, the second clears flagTwo, the third sets flagFour,
                        // and the fourth calls onConfirm.
                        this.onConfirm.invoke();
                    }
                }
            }
        }
        return v8.t_2.a;
    }
}
