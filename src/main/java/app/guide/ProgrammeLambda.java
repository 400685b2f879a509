package app.guide;

import com.melrelin.app.core.data.EpgProgramme;

/**
 * Forwards the programme, isDark, id and both callbacks to ProgrammeBlock. The flags argument is
 * not stored.
 */
public final class ProgrammeLambda implements i9.p_2 {
    public final long id;
    public final boolean isDark;
    public final i9.a_2 onClick;
    public final i9.a_2 onLongClick;
    public final EpgProgramme programme;

    public ProgrammeLambda(EpgProgramme epgProgramme, boolean isDark, long id, i9.a_2 onClick, i9.a_2 onLongClick, int flags) {
        this.programme = epgProgramme;
        this.isDark = isDark;
        this.id = id;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is discarded, and Y(1) is always passed.
        GuideComposables2.ProgrammeBlock(this.programme, this.isDark, this.id, this.onClick, this.onLongClick, composer, p0.d_2.Y(1));
        return v8.t_2.a;
    }
}
