package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume point for PlayerViewModel.loadSeriesEpisodes. Its fields keep that call's saved values
 * between suspensions.
 */
public final class LoadContinuation extends ContinuationImpl {
    public PlayerViewModel repository;
    public int label;
    public Object result;
    public final PlayerViewModel viewModel;
    public int state;

    public LoadContinuation(PlayerViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // The result is stored before re-entering, so the resumed call can read it.
        this.result = result;
        // High bit flags a resumed call for the suspend function.
        this.state |= Integer.MIN_VALUE;
        // Passes itself back, so loadSeriesEpisodes continues from the saved state instead of starting
        // over.
        return this.viewModel.loadSeriesEpisodes(0, this);
    }
}
