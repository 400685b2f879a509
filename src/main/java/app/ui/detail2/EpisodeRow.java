/*
 * Composable content for one episode. When invoked with a composer and an int, it draws the stored
 * episode with episodeCard for mode 0, or with episodeItem for any other mode. Both get the same
 * title, subtitle, duration, action and flags.
 */
package app.ui.detail2;

import app.ui.detail.ComposeHelpersKt;

import com.melrelin.app.core.data.Episode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EpisodeRow implements Function2 {
    public final int mode;
    public final Episode episode;
    public final String title;
    public final String subtitle;
    public final long durationMs;
    public final Function0 onAction;
    public final int position;

    /**
     * mode is the last constructor parameter; callers must pass it after position.
     */
    public EpisodeRow(Episode episode, String title, String subtitle, long durationMs, Function0 onAction, int position, int mode) {
        this.mode = mode;
        this.episode = episode;
        this.title = title;
        this.subtitle = subtitle;
        this.durationMs = durationMs;
        this.onAction = onAction;
        this.position = position;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                // position | 1 forces bit 0 on before updateChangedFlags: position 4 becomes 5 and
                // position 5 stays 5. The int unboxed from p2 is discarded, so only the stored
                // position shapes the flags.
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(position | 1);
                ComposeHelpersKt.episodeCard(this.episode, this.title, this.subtitle, this.durationMs, this.onAction, $composer, $changed);
                break;
            // Reached for mode 1 and for every value other than 0.
            default:
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                int $changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(position | 1);
                ComposeHelpersKt.episodeItem(this.episode, this.title, this.subtitle, this.durationMs, this.onAction, $composer2, $changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
