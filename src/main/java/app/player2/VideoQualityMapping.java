/*
 * Maps VideoQuality ordinals to switch case numbers, once at class load: HD to 1, UHD to 2, and
 * AUTO to 3.
 */
package app.player2;

import com.melrelin.app.core.data.VideoQuality;

public abstract class VideoQualityMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each write is guarded against NoSuchFieldError, so a quality missing at runtime keeps 0,
        // the no-match case.
        int[] qualityMapping = new int[VideoQuality.values().length];
        try {
            qualityMapping[VideoQuality.HD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            qualityMapping[VideoQuality.UHD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            qualityMapping[VideoQuality.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = qualityMapping;
    }
}
