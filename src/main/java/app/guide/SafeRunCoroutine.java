/*
 * Requests focus on a stored FocusRequester from inside a coroutine and swallows any Throwable
 * that requestFocus throws. invoke builds a fresh instance through create, which copies the
 * requester and kind and stores the scope argument, and then runs invokeSuspend on it once with
 * Unit. All four kind values take the same path, and kind is only carried into the copies. Nothing
 * in the body suspends, so each run completes in one invokeSuspend call and returns Unit.
 */
package app.guide;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SafeRunCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * create sets this on each new instance from its first argument. It is the only field that
     * changes after construction.
     */
    public Object scope;
    public final FocusRequester action;

    public SafeRunCoroutine(FocusRequester action, Continuation continuation, int kind) {
        // The 2 passed to SuspendLambda is the arity, matching the two arguments that invoke
        // takes.
        super(2, continuation);
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                SafeRunCoroutine coroutine = new SafeRunCoroutine(this.action, continuation, 0);
                coroutine.scope = value;
                return coroutine;
            }
            case 1: {
                SafeRunCoroutine coroutine = new SafeRunCoroutine(this.action, continuation, 1);
                coroutine.scope = value;
                return coroutine;
            }
            case 2: {
                SafeRunCoroutine coroutine = new SafeRunCoroutine(this.action, continuation, 2);
                coroutine.scope = value;
                return coroutine;
            }
            default: {
                // Kind 3, and any value above 2 or below 0, lands here and produces a copy with
                // kind 3, so a kind of 7 becomes 3.
                SafeRunCoroutine coroutine = new SafeRunCoroutine(this.action, continuation, 3);
                coroutine.scope = value;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (kind) {
            case 0: {
                // Building a new instance for each call leaves this one's scope untouched, so the
                // same lambda can start several runs.
                SafeRunCoroutine coroutine = (SafeRunCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The value that invokeSuspend returns is dropped, and Unit is returned instead.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SafeRunCoroutine coroutine = (SafeRunCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SafeRunCoroutine coroutine = (SafeRunCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SafeRunCoroutine coroutine = (SafeRunCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FocusRequester action = this.action;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception held by a failed Result, so a failure
                // passed in as result stops the body before focus is requested.
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                try {
                    action.requestFocus();
                    break;
                } catch (Throwable e) {
                    // The failure built from the caught Throwable is discarded, so an exception
                    // from requestFocus ends quietly and the method still returns Unit.
                    ResultKt.createFailure(e);
                    break;
                }
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                try {
                    action.requestFocus();
                    break;
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                    break;
                }
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                try {
                    action.requestFocus();
                    break;
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                    break;
                }
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                try {
                    action.requestFocus();
                    break;
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                    break;
                }
            }
        }
        // Every branch breaks to here, whether requestFocus succeeded or threw.
        return unit;
    }
}
