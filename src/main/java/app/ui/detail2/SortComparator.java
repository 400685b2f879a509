package app.ui.detail2;

import com.melrelin.app.core.data.StoreItem;

import java.util.Comparator;

/**
 * Mode 0 compares strings by numeric value, ascending; any other mode compares StoreItems by
 * rating, descending.
 */
public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (mode) {
            case 0:
                String num1 = (String) obj1;
                String num2 = (String) obj2;
                // A null result counts as 0, so such a string ties with "0".
                Integer num1i = q9.n_2.n0(num1);
                Integer num2i = q9.n_2.n0(num2);
                return k2.c_2.F(num1i != null ? num1i.intValue() : 0, num2i != null ? num2i.intValue() : 0);
            default:
                // Descending by rating; missing or unparsable ratings count as 0.
                String rating2 = ((StoreItem) obj2).getRating();
                Float rating2f = rating2 != null ? q9.m_2.e0(rating2) : null;
                String rating1 = ((StoreItem) obj1).getRating();
                Float rating1f = rating1 != null ? q9.m_2.e0(rating1) : null;
                return k2.c_2.F(rating2f != null ? rating2f.floatValue() : 0.0f, rating1f != null ? rating1f.floatValue() : 0.0f);
        }
    }
}
