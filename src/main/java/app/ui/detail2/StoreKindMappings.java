/*
 * Table indexed by StoreKind ordinal that gives MOVIE 1, SERIES 2 and leaves any other kind at 0.
 */
package app.ui.detail2;

import com.melrelin.app.core.data.StoreKind;

public abstract class StoreKindMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StoreKind.values().length];
        // Catching NoSuchFieldError per entry leaves a missing constant's slot at 0 without
        // stopping the next store.
        try {
            mapping[StoreKind.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StoreKind.SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
