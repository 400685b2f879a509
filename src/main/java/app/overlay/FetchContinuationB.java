/*
 * Continuation for a suspended outer.collect call: invokeSuspend saves the resume result in
 * pendingResult, ORs Integer.MIN_VALUE into resumeFlags and re-enters collect with this object as
 * the last argument and the five others null.
 */
package app.overlay;

import app.stream.Collector;
import app.stream.Flow;

import app.transfer.Sink;
import app.transfer.Token;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuationB extends ContinuationImpl {
    public Collector collector;
    public Token config;
    public int index;
    public Object lastValue;
    public final Fetcher outer;
    public Flow source;
    public Fetcher stateHolder;
    public Sink sink;
    public int resumeFlags;
    public Object pendingResult;

    public FetchContinuationB(Fetcher outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        // Setting only the sign bit leaves the lower 31 bits of resumeFlags unchanged.
        this.resumeFlags |= Integer.MIN_VALUE;
        return outer.collect(null, null, null, null, null, this);
    }
}
