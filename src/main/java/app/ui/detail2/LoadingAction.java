/*
 * Action that sets loadingState to false and then launches a CacheResetJob in the stored scope,
 * built from the stored LazyListState. Mode 0 passes 17 to the job and any other mode passes 18;
 * nothing else differs between the branches.
 */
package app.ui.detail2;

import app.screens.CacheResetJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingAction implements Function0 {
    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.foundation.lazy.LazyListState navController;

    /**
     * navController holds a LazyListState and is used only as CacheResetJob's first argument.
     */
    public LoadingAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, androidx.compose.foundation.lazy.LazyListState navController, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.loadingState = mutableState;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                Boolean hidden = Boolean.FALSE;
                // Cleared before the launch, so the state reads false at once, before the job has
                // started.
                this.loadingState.setValue(hidden);
                CacheResetJob cacheResetJob = new CacheResetJob(this.navController, null, 17);
                // launch returns without waiting. The job runs in this.scope and is cancelled if
                // that scope is cancelled.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, cacheResetJob);
                break;
            default:
                Boolean hidden2 = Boolean.FALSE;
                this.loadingState.setValue(hidden2);
                CacheResetJob cacheResetJob2 = new CacheResetJob(this.navController, null, 18);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, cacheResetJob2);
                break;
        }
        return Unit.INSTANCE;
    }
}
