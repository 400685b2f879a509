/*
 * Table that maps each Lifecycle.Event ordinal to a case number: ON_STOP maps to 1, ON_START maps
 * to 2 and every other event stays 0.
 */
package app.shorts;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each entry has its own try, so if a constant is missing at run time the NoSuchFieldError
        // is caught and that slot stays 0.
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
