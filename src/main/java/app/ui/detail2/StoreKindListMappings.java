/*
 * Lookup table indexed by StoreKind ordinal: MOVIE holds 1, SERIES holds 2 and every other kind
 * stays 0.
 */
package app.ui.detail2;

import com.melrelin.app.core.data.StoreKind;

public abstract class StoreKindListMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StoreKind.values().length];
        // A missing constant raises NoSuchFieldError, which is caught here and leaves that slot at
        // 0.
        try {
            mapping[StoreKind.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StoreKind.SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
