/*
 * Continuation for RealInterceptorChain.proceed: it keeps the resume result in lastValue, sets the
 * top bit of label, and calls proceed(null, this) on the chain it was built for.
 */
package app.overlay;

import coil.intercept.EngineInterceptor;
import coil.intercept.RealInterceptorChain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object lastValue;
    public final RealInterceptorChain outer;
    public EngineInterceptor stateHolder;
    public RealInterceptorChain source;
    /**
     * Carries the resumption flag here, as resumeFlags does in the other continuations.
     */
    public int label;

    public SaveContinuation(RealInterceptorChain outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastValue = result;
        this.label |= Integer.MIN_VALUE;
        return outer.proceed(null, this);
    }
}
