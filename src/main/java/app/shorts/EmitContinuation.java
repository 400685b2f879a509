/*
 * Continuation that holds MappingCollector.emit's progress between suspensions, keeping the last
 * resumed result and an int state field.
 */
package app.shorts;

import app.screens.MappingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int resumeState;
    public Object result;
    public final MappingCollector flow;

    public EmitContinuation(MappingCollector mappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = mappingCollector;
    }

    // Stores the result, flags the continuation as resumed and re-enters emit
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit, so the lower 31 bits of resumeState
        // keep their value.
        this.resumeState |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
