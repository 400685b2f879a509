package app.guide;

import java.util.List;
import rows.DoramaItemRow;

/**
 * isMobile holds the List, endX the i9.l_2 and width the b1.q_2. ItemList gets them in constructor
 * order, and flags is not stored.
 */
public final class ListLambda implements i9.p_2 {
    public final i9.l_2 endX;
    public final List isMobile;
    public final float startX;
    public final b1.q_2 width;

    public ListLambda(List list, float startX, i9.l_2 endX, b1.q_2 modifier, int flags) {
        this.isMobile = list;
        this.startX = startX;
        this.endX = endX;
        this.width = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).intValue();
        DoramaItemRow.ItemList(this.isMobile, this.startX, this.endX, this.width, composer, p0.d_2.Y(1));
        return v8.t_2.a;
    }
}
