package app.screens;

/**
 * Changes the view model's filter state, then starts a CacheResetJob on scope with a job variant
 * that depends on mode.
 */
public final class NavigationActionRunner implements i9.a_2 {

    public final DoramasViewModel navigator;
    public final x9.d_2 scope;
    public final x.t_2 loginState;
    public final int mode;

    public NavigationActionRunner(DoramasViewModel navigator, x9.d_2 scope, x.t_2 loginState, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.scope = scope;
        this.loginState = loginState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Modes 0 and 1 both call stopLoading. They differ only in the job variant, 0 or
                // 2.
                navigator.stopLoading();
                x.t_2 scroll = loginState;
                CacheResetJob job = new CacheResetJob(scroll, null, 0);
                s9.z_2.p(scope, null, null, job, 3);
                break;
            }
            case 1: {
                navigator.stopLoading();
                x.t_2 scroll = loginState;
                CacheResetJob job = new CacheResetJob(scroll, null, 2);
                s9.z_2.p(scope, null, null, job, 3);
                break;
            }
            case 2: {
                // Mode 2 passes null to setSearchQuery, and any other unlisted mode passes null to
                // setGenreFilter. The job variants are 3 and 6.
                navigator.setSearchQuery(null);
                x.t_2 scroll = loginState;
                CacheResetJob job = new CacheResetJob(scroll, null, 3);
                s9.z_2.p(scope, null, null, job, 3);
                break;
            }
            default: {
                navigator.setGenreFilter(null);
                x.t_2 scroll = loginState;
                CacheResetJob job = new CacheResetJob(scroll, null, 6);
                // The view model is always updated before the job is started.
                s9.z_2.p(scope, null, null, job, 3);
                break;
            }
        }
        return v8.t_2.a;
    }
}
