/*
 * Keeps the local state of a suspended static Fetcher.fetch call so it can resume: invokeSuspend
 * stores the resume result, marks the flags, and calls fetch again with outer first, this object
 * last and the six arguments between passed as null.
 */
package app.overlay;

import app.remote.ApiClient;

import app.stream.Collector;
import app.stream.Flow;

import app.transfer.Sink;
import app.transfer.Token;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuationA extends ContinuationImpl {
    public ApiClient client;
    public Collector collector;
    public int index;
    public Object lastValue;
    public Token token;
    /**
     * Fixed at construction and passed back as fetch's first argument; every other field is public
     * and written from outside this class.
     */
    public final Fetcher outer;
    public Flow flow;
    public Fetcher stateHolder;
    public Sink sink;
    public int resumeFlags;
    public Object pendingResult;

    public FetchContinuationA(Fetcher outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before the call below so the resumed fetch can find this result in the
        // continuation.
        this.pendingResult = result;
        // High bit marks the call as a resumption of the suspended fetch.
        this.resumeFlags |= Integer.MIN_VALUE;
        return Fetcher.fetch(outer, null, null, null, null, null, null, this);
    }
}
