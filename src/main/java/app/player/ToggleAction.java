/*
 * Composable lambda that runs VideoPlayerEffects for the captured Context and enabled flag.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.screens.AppComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

/**
 * Composable lambda that calls {@link AppComposables#VideoPlayerEffects} with the captured values.
 */
public final class ToggleAction implements Function2 {
    public final Context target;
    public final boolean enabled;
    public final int index;

    /**
     * The fourth argument becomes index, which invoke passes as the last argument after the
     * constant flags value 1.
     */
    public ToggleAction(Context target, boolean enabled, int i, int index) {
        this.target = target;
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        AppComposables.VideoPlayerEffects(this.target, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(1), this.index);
        return Unit.INSTANCE;
    }
}
