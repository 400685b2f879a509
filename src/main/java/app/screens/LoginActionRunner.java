package app.screens;

/**
 * Applies a filter to the view model, then starts a CacheResetJob on scope. Modes 0 and 1 set the
 * search query, and any other mode sets the genre filter.
 */
public final class LoginActionRunner implements i9.a_2 {

    public final DoramasViewModel loginState;
    public final String username;
    public final x9.d_2 scope;
    public final x.t_2 navigator;
    public final int mode;

    public LoginActionRunner(DoramasViewModel loginState, String str, x9.d_2 coroutineScope, x.t_2 scrollState, int mode) {
        this.mode = mode;
        this.loginState = loginState;
        this.username = str;
        this.scope = coroutineScope;
        this.navigator = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // The query is set before the job is started. The job variant differs by mode: 4,
                // 5 or 7.
                loginState.setSearchQuery(username);
                x.t_2 scrollState = navigator;
                CacheResetJob job = new CacheResetJob(scrollState, null, 4);
                s9.z_2.p(scope, null, null, job, 3);
                return v8.t_2.a;
            }
            case 1: {
                DoramasViewModel doramasViewModel = loginState;
                doramasViewModel.setSearchQuery(username);
                x.t_2 scrollState = navigator;
                CacheResetJob job = new CacheResetJob(scrollState, null, 5);
                s9.z_2.p(scope, null, null, job, 3);
                return v8.t_2.a;
            }
            default: {
                DoramasViewModel doramasViewModel = loginState;
                // The same username string is used here as the genre value.
                doramasViewModel.setGenreFilter(username);
                x.t_2 scrollState = navigator;
                CacheResetJob job = new CacheResetJob(scrollState, null, 7);
                s9.z_2.p(scope, null, null, job, 3);
                return v8.t_2.a;
            }
        }
    }
}
