package app.guide;

public final class ReplayLambda implements i9.p_2 {
    public final long content;
    public final b1.q_2 width;

    public ReplayLambda(long content, b1.q_2 modifier, int flags) {
        this.content = content;
        this.width = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // Unlike the other wrappers, the Y(49) value comes first here, ahead of content and
        // modifier.
        GuideComposables2.TimeRuler(p0.d_2.Y(49), this.content, this.width, composer);
        return v8.t_2.a;
    }
}
