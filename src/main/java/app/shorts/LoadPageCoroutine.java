/*
 * Coroutine body that calls load with a stored query on a ShortsDetailViewModel. create builds a
 * fresh instance with the same view model, query and mode, invoke runs that instance at once with
 * Unit, and invokeSuspend then calls load. Both modes run the same steps.
 */
package app.shorts;

public final class LoadPageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final ShortsDetailViewModel repository;
    public final String query;

    public LoadPageCoroutine(ShortsDetailViewModel shortsDetailViewModel, String str, kotlin.coroutines.Continuation continuation, int i) {
        // The arity of 2 passed to the superclass matches the two-argument invoke, which takes a
        // scope and a continuation.
        super(2, continuation);
        this.mode = i;
        this.repository = shortsDetailViewModel;
        this.query = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String str = this.query;
        switch (this.mode) {
            case 0:
                return new LoadPageCoroutine(this.repository, str, continuation, 0);
            default:
                return new LoadPageCoroutine(this.repository, str, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (this.mode) {
            case 0:
                return ((LoadPageCoroutine) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((LoadPageCoroutine) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the coroutine resumes with a failure, so load is
                // not called in that case.
                kotlin.ResultKt.throwOnFailure(obj);
                // load is called without suspending, so the body finishes in its first step and
                // returns Unit. COROUTINE_SUSPENDED is read but never returned.
                this.repository.load(this.query);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Same steps as mode 0.
                this.repository.load(this.query);
                return kotlin.Unit.INSTANCE;
        }
    }
}
