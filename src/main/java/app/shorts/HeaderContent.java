package app.shorts;

/**
 * Forwards its stored values to l2.e_2.j. minCount and maxCount are passed as given, with no
 * ordering check.
 */
public final class HeaderContent implements i9.p_2 {
    public final String label;
    public final int minCount;
    public final int maxCount;
    public final i9.a_2 onLeftClick;
    public final i9.a_2 onRightClick;
    public final int changedBits;

    public HeaderContent(String str, int i, int i5, i9.a_2 composableAction, i9.a_2 composableAction2, int i6) {
        this.label = str;
        this.minCount = i;
        this.maxCount = i5;
        this.onLeftClick = composableAction;
        this.onRightClick = composableAction2;
        this.changedBits = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        ((Integer) obj2).intValue();
        // The second argument is read but not used. changedBits always has its low bit set before
        // p0.d_2.Y.
        l2.e_2.j(this.label, this.minCount, this.maxCount, this.onLeftClick, this.onRightClick, composer, p0.d_2.Y(this.changedBits | 1));
        return v8.t_2.a;
    }
}
