package app.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended Fetcher.load call; invokeSuspend stores the result, sets the resume
 * bit and re-enters load.
 */
public final class LoadContinuation extends ContinuationImpl {
    public final Fetcher outer;
    public Storage source;
    public Fetcher stateHolder;
    public int resumeFlags;
    public Object pendingResult;

    public LoadContinuation(Fetcher outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return outer.load(null, this);
    }
}
