/*
 * Resume point for PlayerViewModel.currentProgrammeTitle; it keeps that call's result and state
 * between suspensions.
 */
package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PlayerViewModel owner;

    public UpdateContinuation(PlayerViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit marks the call as resumed before it re-enters currentProgrammeTitle
        // with itself, so the call continues from its saved state instead of restarting.
        this.state |= Integer.MIN_VALUE;
        return this.owner.currentProgrammeTitle(0, this);
    }
}
