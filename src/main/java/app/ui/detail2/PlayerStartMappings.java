/*
 * Builds an int table sized by the number of PlayerStart values, whose slots 0 to 3 receive 1 to 4
 * in four separate steps.
 */
package app.ui.detail2;

import app.player.PlayerStart;

// Maps the four start screens to switch case numbers 1 to 4.
public abstract class PlayerStartMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PlayerStart.values().length];
        // Each store has its own try block, so a NoSuchFieldError while reading the constant
        // leaves only that slot at 0 and the later slots still filled.
        try {
            PlayerStart start = PlayerStart.INICIO;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PlayerStart start = PlayerStart.INICIO;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PlayerStart start = PlayerStart.INICIO;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PlayerStart start = PlayerStart.INICIO;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
