/*
 * Maps Lifecycle.Event values to switch case numbers: ON_STOP to 1, ON_START to 2, and every other
 * event to 0.
 */
package app.screens;

/** Switch indices for the lifecycle events that are handled. */
public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the event count, so any event ordinal is a valid index.
        int[] mapping = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // Each try catches NoSuchFieldError, so a missing constant leaves its slot at 0 instead of
        // failing class loading.
        try {
            mapping[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
