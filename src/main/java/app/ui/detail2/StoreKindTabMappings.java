/*
 * Ordinal-indexed table for StoreKind: slot MOVIE gets 1, slot SERIES gets 2, and all other slots
 * remain 0.
 */
package app.ui.detail2;

import com.melrelin.app.core.data.StoreKind;

public abstract class StoreKindTabMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StoreKind.values().length];
        // Each entry has its own catch, so NoSuchFieldError on one constant does not skip the
        // other.
        try {
            mapping[StoreKind.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StoreKind.SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
