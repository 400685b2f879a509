/*
 * Keeps the suspend state for one call of DetailViewModel.loadDetail. On resume it stores the
 * value it resumed with, sets the top bit of label, and calls loadDetail again with null and this
 * object.
 */
package app.screens;

/** Continuation state for {@link DetailViewModel#loadDetail}. */
public final class ViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DetailViewModel owner;
    public Object result;
    public int label;
    public DetailViewModel viewModel;

    public ViewModelContinuation(DetailViewModel viewModel, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, leaving the lower bits of label as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return DetailViewModel.loadDetail(owner, null, this);
    }
}
