/*
 * Action that hands its stored Episode to onEpisode and returns Unit.
 */
package app.ui.detail2;

import com.melrelin.app.core.data.Episode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EpisodeAction implements Function0 {
    public final int mode;
    public final Function1 onEpisode;
    public final Episode episode;

    public EpisodeAction(Function1 onEpisode, Episode episode, int mode) {
        this.mode = mode;
        this.onEpisode = onEpisode;
        this.episode = episode;
    }

    @Override
    public final Object invoke() {
        // Each branch makes the same call. Any int mode, including values other than 0 and 1, ends
        // in onEpisode(episode).
        switch (mode) {
            case 0:
                this.onEpisode.invoke(this.episode);
                break;
            case 1:
                this.onEpisode.invoke(this.episode);
                break;
            default:
                this.onEpisode.invoke(this.episode);
                break;
        }
        return Unit.INSTANCE;
    }
}
