/*
 * Builds, once at class initialisation, an int array sized to the number of PlayerStart constants.
 * Slots 0 to 3 are set to 1 to 4, and any further slots stay 0.
 */
package app.guide;

import app.player.PlayerStart;

public abstract class TabStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Switch mapping over the Tab constants
    static {
        int[] mapping = new int[PlayerStart.values().length];
        // Each store has its own try, so a NoSuchFieldError in one leaves that slot at 0 while the
        // others still fill.
        try {
            PlayerStart tab = PlayerStart.INICIO;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PlayerStart tab = PlayerStart.INICIO;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            PlayerStart tab = PlayerStart.INICIO;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            PlayerStart tab = PlayerStart.INICIO;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
