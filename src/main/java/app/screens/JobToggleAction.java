/*
 * Player controls for DetailViewModel. Mode 0 resets the UI state, restarts playback and replaces
 * the view model's two background jobs. Mode 1 calls seekBy with -10000, and any other mode calls
 * it with 10000. The restart launches PlaybackTracker variants 2 and 3 in the view model's scope
 * and stores the returned Jobs back in the view model.
 */
package app.screens;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class JobToggleAction implements kotlin.jvm.functions.Function0<Unit> {

    public final DetailViewModel viewModel;
    public final int mode;

    public JobToggleAction(DetailViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                // Reset the UI state, restart the player and relaunch both jobs.
                MutableStateFlow<DoramaPlayerUiState> uiState = viewModel.getUiState();
                DoramaPlayerUiState initialState = new DoramaPlayerUiState();
                uiState.setValue(initialState);
                ExoPlayer player = viewModel.getPlayer();
                // prepare is called before setPlayWhenReady(true), so playback starts once the
                // player is ready.
                player.prepare();
                player.setPlayWhenReady(true);
                // The old job is cancelled before a new one replaces it, because otherwise the
                // earlier job would keep running with no reference left to stop it. A null job, as
                // on first use, is skipped.
                Job detailJob = viewModel.getDetailJob();
                if (detailJob != null) {
                    detailJob.cancel(null);
                }
                // Launched in the view model scope, so the job ends when that scope is cancelled.
                viewModel.setDetailJob(BuildersKt.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new PlaybackTracker(viewModel, 2)));
                Job streamJob = viewModel.getStreamJob();
                if (streamJob != null) {
                    streamJob.cancel(null);
                }
                viewModel.setStreamJob(BuildersKt.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new PlaybackTracker(viewModel, 3)));
                break;
            }
            case 1:
                viewModel.seekBy(-10000L);
                break;
            default:
                viewModel.seekBy(10000L);
                break;
        }
        return Unit.INSTANCE;
    }
}
