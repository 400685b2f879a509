/*
 * Clears one filter of the DoramasViewModel, then launches a CacheResetJob on the list state in
 * the given scope. Mode 2 sets the search query to null, and any other mode above 2 sets the genre
 * filter to null, each with its own job variant. LoginActionRunner sets the same query and genre
 * with variants 4, 5 and 7, where this class clears them with 3 and 6.
 */
package app.screens;

public final class NavigationActionRunner implements kotlin.jvm.functions.Function0 {

    public final DoramasViewModel viewModel;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final int mode;

    public NavigationActionRunner(DoramasViewModel viewModel, kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState listState, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Modes 0 and 1 both call leaveFilter. They differ only in the job variant, 0 or
                // 2.
                viewModel.leaveFilter();
                androidx.compose.foundation.lazy.LazyListState scroll = listState;
                CacheResetJob job = new CacheResetJob(scroll, null, 0);
                // The state change comes before the launch, so the job starts after the view model
                // holds the new filter; the returned Job is not kept.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                break;
            }
            case 1: {
                viewModel.leaveFilter();
                androidx.compose.foundation.lazy.LazyListState scroll = listState;
                CacheResetJob job = new CacheResetJob(scroll, null, 2);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                break;
            }
            case 2: {
                // Sets the query to null and uses variant 3, against 4 and 5 when
                // LoginActionRunner sets a query.
                viewModel.setSearchQuery(null);
                androidx.compose.foundation.lazy.LazyListState scroll = listState;
                CacheResetJob job = new CacheResetJob(scroll, null, 3);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                break;
            }
            default: {
                // The default case covers mode 3 and any other value, including negative ones.
                viewModel.setGenreFilter(null);
                androidx.compose.foundation.lazy.LazyListState scroll = listState;
                CacheResetJob job = new CacheResetJob(scroll, null, 6);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
