/*
 * Captures an EpgProgramme, a dark flag, a long id and two callbacks, and replays them into
 * GuideComposables2Kt.ProgrammeBlock with the given Composer on each invoke.
 */
package app.guide;

import com.melrelin.app.core.data.EpgProgramme;

public final class ProgrammeLambda implements kotlin.jvm.functions.Function2 {
    public final long id;
    public final boolean isDark;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final EpgProgramme programme;

    public ProgrammeLambda(EpgProgramme epgProgramme, boolean isDark, long id, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, int flags) {
        this.programme = epgProgramme;
        this.isDark = isDark;
        this.id = id;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The arguments go in constructor order. The mask is fixed at updateChangedFlags(1)
        // whatever changedArg holds, and the method returns Unit in place of the call's result.
        GuideComposables2Kt.ProgrammeBlock(this.programme, this.isDark, this.id, this.onClick, this.onLongClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
