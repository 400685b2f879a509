package app.shorts;

import app.screens.CacheResetJob;

public final class RetryLaunchAction implements i9.a_2 {
    public final int index;
    public final ShortsListViewModel viewModel;
    public final x.t_2 navigationState;
    public final x9.d_2 scope;

    /**
     * The index is not range-checked here. Any bound is left to selectGroup.
     */
    public RetryLaunchAction(int i, ShortsListViewModel shortsListViewModel, x.t_2 gridState, x9.d_2 coroutineScope) {
        this.index = i;
        this.viewModel = shortsListViewModel;
        this.navigationState = gridState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // selectGroup runs synchronously, so the group is switched before the job is handed to
        // s9.z_2.p. The job holds the navigation state and the constant 15.
        this.viewModel.selectGroup(this.index);
        CacheResetJob cacheResetJob = new CacheResetJob(this.navigationState, null, 15);
        s9.z_2.p(this.scope, null, null, cacheResetJob, 3);
        return v8.t_2.a;
    }
}
