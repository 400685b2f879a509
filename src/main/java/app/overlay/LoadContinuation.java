/*
 * Continuation for EngineInterceptor.intercept: on resume it stores the result, sets the top bit
 * of resumeFlags, and calls intercept again on the same interceptor with a null chain and itself
 * as the continuation.
 */
package app.overlay;

import coil.intercept.EngineInterceptor;
import coil.intercept.RealInterceptorChain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final EngineInterceptor outer;
    public RealInterceptorChain source;
    public EngineInterceptor stateHolder;
    public int resumeFlags;
    public Object pendingResult;

    public LoadContinuation(EngineInterceptor outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return outer.intercept(null, this);
    }
}
