/*
 * Click action that selects the stored index in a ShortsListViewModel, then launches a
 * CacheResetJob for the LazyListState on the stored scope.
 */
package app.shorts;

import app.screens.CacheResetJob;

public final class RetryLaunchAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ShortsListViewModel viewModel;
    public final androidx.compose.foundation.lazy.LazyListState navigationState;
    public final kotlinx.coroutines.CoroutineScope scope;

    public RetryLaunchAction(int i, ShortsListViewModel shortsListViewModel, androidx.compose.foundation.lazy.LazyListState gridState, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.index = i;
        this.viewModel = shortsListViewModel;
        this.navigationState = gridState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // selectIndex runs on the calling thread before launch is called, so the selection is
        // already made when the job starts.
        this.viewModel.selectIndex(this.index);
        // CacheResetJob gets the fixed int 15 here, unlike the 12 and 14 used by RefreshAction.
        CacheResetJob cacheResetJob = new CacheResetJob(this.navigationState, null, 15);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, cacheResetJob);
        return kotlin.Unit.INSTANCE;
    }
}
