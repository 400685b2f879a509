package app.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for Storage.save; here the resume bit lives in label and the result in lastValue.
 */
public final class SaveContinuation extends ContinuationImpl {
    public Object lastValue;
    public final Storage outer;
    public Fetcher stateHolder;
    public Storage source;
    public int label;

    public SaveContinuation(Storage outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastValue = result;
        this.label |= Integer.MIN_VALUE;
        return outer.save(null, this);
    }
}
