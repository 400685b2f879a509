/*
 * Applies a text value to the DoramasViewModel, then launches a CacheResetJob on the list state in
 * the given scope. Modes 0 and 1 set the text as the search query and differ only in job variant,
 * 4 or 5. Any other mode sets it as the genre filter, with variant 7. NavigationActionRunner
 * performs the matching clear with null.
 */
package app.screens;

public final class LoginActionRunner implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final DoramasViewModel loginState;
    public final String username;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.lazy.LazyListState navigator;
    public final int mode;

    public LoginActionRunner(DoramasViewModel loginState, String str, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.foundation.lazy.LazyListState scrollState, int mode) {
        this.mode = mode;
        this.loginState = loginState;
        // Passed on as is, so a null or empty text reaches setSearchQuery or setGenreFilter
        // unchanged.
        this.username = str;
        this.scope = coroutineScope;
        this.navigator = scrollState;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (mode) {
            case 0: {
                loginState.setSearchQuery(username);
                androidx.compose.foundation.lazy.LazyListState scrollState = navigator;
                CacheResetJob job = new CacheResetJob(scrollState, null, 4);
                // The view model is updated before the launch, so the job starts after the new
                // query is set. The returned Job is dropped and invoke returns at once; cancelling
                // scope is what stops the job.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                DoramasViewModel doramasViewModel = loginState;
                doramasViewModel.setSearchQuery(username);
                androidx.compose.foundation.lazy.LazyListState scrollState = navigator;
                CacheResetJob job = new CacheResetJob(scrollState, null, 5);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                DoramasViewModel doramasViewModel = loginState;
                doramasViewModel.setGenreFilter(username);
                androidx.compose.foundation.lazy.LazyListState scrollState = navigator;
                CacheResetJob job = new CacheResetJob(scrollState, null, 7);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
