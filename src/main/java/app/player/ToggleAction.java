package app.player;

import app.state.Composer;
import app.state.ComposerKt;
import app.ui.screens.AppComposables;
import base.Unit;
import functions.ComposableFunction2;
import video.VideoState;

/**
 * Composable lambda that calls {@link AppComposables#VideoPlayerEffects} with the captured values.
 */
public final class ToggleAction implements ComposableFunction2 {
    public final VideoState target;
    public final boolean enabled;
    public final int index;

    /**
     * i is not stored. index is passed as the last argument, unchanged.
     */
    public ToggleAction(VideoState target, boolean enabled, int i, int index) {
        this.target = target;
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Only bit 0 is passed as the changed flags, whatever value the constructor received.
        AppComposables.VideoPlayerEffects(this.target, this.enabled, composer2, ComposerKt.updateChangedFlags(1), this.index);
        return Unit.INSTANCE;
    }
}
