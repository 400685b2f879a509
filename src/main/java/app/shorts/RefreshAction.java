/*
 * Click action that reloads the list through ShortsListViewModel.load, then launches a
 * CacheResetJob for the LazyListState on the stored scope. mode only changes the last int given to
 * CacheResetJob: 12 for mode 0 and 14 for any other mode.
 */
package app.shorts;

import app.screens.CacheResetJob;

public final class RefreshAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ShortsListViewModel viewModel;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.lazy.LazyListState navigator;

    public RefreshAction(int i, ShortsListViewModel shortsListViewModel, androidx.compose.foundation.lazy.LazyListState gridState, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.mode = i;
        this.viewModel = shortsListViewModel;
        this.scope = coroutineScope;
        this.navigator = gridState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.load();
                CacheResetJob cacheResetJob = new CacheResetJob(this.navigator, null, 12);
                // The empty context adds nothing to the scope's own context. launch returns
                // without waiting, so invoke returns Unit before the job finishes. load has
                // already run before the job is created.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, cacheResetJob);
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.load();
                CacheResetJob cacheResetJob2 = new CacheResetJob(this.navigator, null, 14);
                // Same as mode 0 apart from the int passed to CacheResetJob.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, cacheResetJob2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
