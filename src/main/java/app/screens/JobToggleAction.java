package app.screens;

import androidx.lifecycle.j0;

/**
 * Runs one of three actions picked by mode. Mode 0 resets and restarts playback, mode 1 seeks
 * backward, and every other mode seeks forward.
 */
public final class JobToggleAction implements i9.a_2 {

    public final DetailViewModel viewModel;
    public final int mode;

    public JobToggleAction(DetailViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Reset the UI state, restart the player and relaunch both jobs.
                v9.n0_2 uiState = viewModel.uiState;
                DoramaPlayerUiState initialState = new DoramaPlayerUiState();
                uiState.k(null, initialState);
                g4.d0_2 player = viewModel.player;
                player.V();
                player.c0(true);
                s9.h1_2 detailJob = viewModel.detailJob;
                // Each old job gets c(null) before its field is overwritten, so no running job is
                // left without a reference. streamJob below follows the same order.
                if (detailJob != null) {
                    detailJob.c(null);
                }
                viewModel.detailJob = s9.z_2.p(
                        j0.k(viewModel),
                        null,
                        null,
                        new PlaybackTracker(viewModel, null, 2),
                        3);
                s9.h1_2 streamJob = viewModel.streamJob;
                if (streamJob != null) {
                    streamJob.c(null);
                }
                viewModel.streamJob = s9.z_2.p(
                        j0.k(viewModel),
                        null,
                        null,
                        new PlaybackTracker(viewModel, null, 3),
                        3);
                break;
            }
            case 1:
                // The step is 10000 in both directions. Only mode 1 passes the negative value.
                viewModel.seekBy(-10000L);
                break;
            default:
                viewModel.seekBy(10000L);
                break;
        }
        return v8.t_2.a;
    }
}
