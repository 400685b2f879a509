package app.shorts;

import app.screens.CacheResetJob;

public final class RefreshAction implements i9.a_2 {
    public final int mode;
    public final ShortsListViewModel viewModel;
    public final x9.d_2 scope;
    public final x.t_2 navigator;

    /**
     * The navigation state comes before the scope in the constructor but is stored in the opposite
     * field order.
     */
    public RefreshAction(int i, ShortsListViewModel shortsListViewModel, x.t_2 gridState, x9.d_2 coroutineScope) {
        this.mode = i;
        this.viewModel = shortsListViewModel;
        this.scope = coroutineScope;
        this.navigator = gridState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // retryFeatured always runs before the job is handed to s9.z_2.p.
                this.viewModel.retryFeatured();
                CacheResetJob cacheResetJob = new CacheResetJob(this.navigator, null, 12);
                s9.z_2.p(this.scope, null, null, cacheResetJob, 3);
                return v8.t_2.a;
            default:
                this.viewModel.retryFeatured();
                // The only difference between the modes is the constant given to CacheResetJob: 12
                // for mode 0 and 14 otherwise.
                CacheResetJob cacheResetJob2 = new CacheResetJob(this.navigator, null, 14);
                s9.z_2.p(this.scope, null, null, cacheResetJob2, 3);
                return v8.t_2.a;
        }
    }
}
