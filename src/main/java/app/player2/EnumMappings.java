/*
 * Builds lookup tables, filled once in the static initializer, that turn enum ordinals into small
 * case numbers for switch statements. One table covers Lifecycle events and the other covers
 * ContentMode values.
 */
package app.player2;

import androidx.lifecycle.Lifecycle;

public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The table is sized to the enum's current number of constants. Any slot left at 0 means
        // no case: ON_STOP maps to 1, ON_START to 2, and every other event to 0.
        int[] eventMapping = new int[Lifecycle.Event.values().length];
        try {
            // Each write catches NoSuchFieldError, so a constant missing from the runtime enum
            // leaves its slot at 0 instead of failing class initialization.
            eventMapping[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = eventMapping;
        // Ordinals are written directly, one slot per constant.
        int[] modeMapping = new int[ContentMode.values().length];
        try {
            ContentMode mode = ContentMode.SUBTITLE;
            // Slots 0 through 3 receive case numbers 1 through 4 in order.
            modeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContentMode mode = ContentMode.SUBTITLE;
            modeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ContentMode mode = ContentMode.SUBTITLE;
            modeMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ContentMode mode = ContentMode.SUBTITLE;
            modeMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = modeMapping;
    }
}
