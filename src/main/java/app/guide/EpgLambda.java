/*
 * Captures the arguments for GuideComposables2Kt.ProgrammeList and replays them with the given
 * Composer on each invoke.
 */
package app.guide;

public final class EpgLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    /**
     * Holds the EpgState passed first to the constructor. $usePlayerMotionBlur likewise holds the
     * Modifier.
     */
    public final EpgState $onClick;
    public final kotlin.jvm.functions.Function0 $onLongClick;
    public final kotlin.jvm.functions.Function0 $onTimeShift;
    public final kotlin.jvm.functions.Function0 $onReminderToggle;
    public final androidx.compose.ui.Modifier $usePlayerMotionBlur;
    public final long index;

    public EpgLambda(EpgState epgState, long index, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onTimeShift, kotlin.jvm.functions.Function0 onReminderToggle, androidx.compose.ui.Modifier modifier, int changed) {
        this.$onClick = epgState;
        this.index = index;
        this.$onLongClick = onLongClick;
        this.$onTimeShift = onTimeShift;
        this.$onReminderToggle = onReminderToggle;
        this.$usePlayerMotionBlur = modifier;
        // changed is the caller's mask, stored so that invoke can pass it on.
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored mask gets its low bit set before updateChangedFlags: a changed of 6 becomes
        // 7, and 7 stays 7. The changedArg value itself is ignored.
        GuideComposables2Kt.ProgrammeList(this.$onClick, this.index, this.$onLongClick, this.$onTimeShift, this.$onReminderToggle, this.$usePlayerMotionBlur, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
