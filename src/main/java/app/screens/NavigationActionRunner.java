package app.screens;

/**
 * Changes the view model's filter state, then starts a CacheResetJob on scope with a job variant
 * that depends on mode.
 */
public final class NavigationActionRunner implements kotlin.jvm.functions.Function0 {

    public final DoramasViewModel navigator;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.lazy.LazyListState loginState;
    public final int mode;

    public NavigationActionRunner(DoramasViewModel navigator, kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState loginState, int mode) {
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
                androidx.compose.foundation.lazy.LazyListState scroll = loginState;
                CacheResetJob job = new CacheResetJob(scroll, null, 0);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                break;
            }
            case 1: {
                navigator.stopLoading();
                androidx.compose.foundation.lazy.LazyListState scroll = loginState;
                CacheResetJob job = new CacheResetJob(scroll, null, 2);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                break;
            }
            case 2: {
                // Mode 2 passes null to setSearchQuery, and any other unlisted mode passes null to
                // setGenreFilter. The job variants are 3 and 6.
                navigator.setSearchQuery(null);
                androidx.compose.foundation.lazy.LazyListState scroll = loginState;
                CacheResetJob job = new CacheResetJob(scroll, null, 3);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                break;
            }
            default: {
                navigator.setGenreFilter(null);
                androidx.compose.foundation.lazy.LazyListState scroll = loginState;
                CacheResetJob job = new CacheResetJob(scroll, null, 6);
                // The view model is always updated before the job is started.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
