package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume point for PlayerViewModel.loadVodDetails. Its fields keep that call's saved values between
 * suspensions.
 */
public final class RefreshContinuation extends ContinuationImpl {
    public PlayerViewModel repository;
    public Object result;
    public int state;
    public final PlayerViewModel owner;

    public RefreshContinuation(PlayerViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the same resumption marker as LoadContinuation before re-entering loadVodDetails with
        // itself.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadVodDetails(0, this);
    }
}
