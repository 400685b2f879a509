package app.guide;

public final class FlagLambda implements i9.p_2 {
    public final boolean flag;
    public final int value;

    public FlagLambda(int value, boolean flag) {
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // value is ORed with 1 and passed first, with flag passed last.
        GuideComposables2.WatchHint(p0.d_2.Y(this.value | 1), composer, this.flag);
        return v8.t_2.a;
    }
}
