package app.guide;

/**
 * $onClick holds the EpgState and $usePlayerMotionBlur holds the b1.q_2. ProgrammeList receives
 * all fields in constructor order.
 */
public final class EpgLambda implements i9.p_2 {
    public final int changed;
    public final EpgState $onClick;
    public final i9.a_2 $onLongClick;
    public final i9.a_2 $onTimeShift;
    public final i9.a_2 $onReminderToggle;
    public final b1.q_2 $usePlayerMotionBlur;
    public final long index;

    public EpgLambda(EpgState epgState, long index, i9.a_2 onLongClick, i9.a_2 onTimeShift, i9.a_2 onReminderToggle, b1.q_2 modifier, int changed) {
        this.$onClick = epgState;
        this.index = index;
        this.$onLongClick = onLongClick;
        this.$onTimeShift = onTimeShift;
        this.$onReminderToggle = onReminderToggle;
        this.$usePlayerMotionBlur = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed value is ORed with 1, so 4 becomes 5.
        GuideComposables2.ProgrammeList(this.$onClick, this.index, this.$onLongClick, this.$onTimeShift, this.$onReminderToggle, this.$usePlayerMotionBlur, composer, p0.d_2.Y(this.changed | 1));
        return v8.t_2.a;
    }
}
