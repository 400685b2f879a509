/*
 * Comparator with two orders chosen by mode: 0 sorts numeric strings ascending, and any other mode
 * sorts StoreItems by rating descending.
 */
package app.ui.detail2;

import com.melrelin.app.core.data.StoreItem;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        // Both objects must match the mode's type, String for 0 and StoreItem otherwise, or the
        // cast throws ClassCastException.
        switch (mode) {
            case 0:
                String num1 = (String) obj1;
                String num2 = (String) obj2;
                // Strings that do not parse as Int compare as 0, so "abc" and "0" tie. "10" sorts
                // after "9", not before it as plain string order would put it.
                Integer num1i = kotlin.text.StringsKt.toIntOrNull(num1);
                Integer num2i = kotlin.text.StringsKt.toIntOrNull(num2);
                return Integer.compare(num1i != null ? num1i.intValue() : 0, num2i != null ? num2i.intValue() : 0);
            default:
                // Descending by rating; missing or unparsable ratings count as 0.
                String rating2 = ((StoreItem) obj2).getRating();
                Float rating2f = rating2 != null ? kotlin.text.StringsKt.toFloatOrNull(rating2) : null;
                String rating1 = ((StoreItem) obj1).getRating();
                Float rating1f = rating1 != null ? kotlin.text.StringsKt.toFloatOrNull(rating1) : null;
                // Reading obj2 first makes the order descending. For ratings "8.1" on obj1 and
                // "6.0" on obj2, Float.compare(6.0, 8.1) is negative, so the 8.1 item comes first.
                return Float.compare(rating2f != null ? rating2f.floatValue() : 0.0f, rating1f != null ? rating1f.floatValue() : 0.0f);
        }
    }
}
