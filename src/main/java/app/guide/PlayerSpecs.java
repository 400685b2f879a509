package app.guide;

public abstract class PlayerSpecs {
    /**
     * Both specs are built once, during class initialisation, and shared by every reader.
     */
    public static final x0.a_2 specA = new x0.a_2(-2076751296, GuideStatusContent.nowBadge, false);
    public static final x0.a_2 specB = new x0.a_2(-1371009663, GuideStatusContent.unavailableContent, false);

    static {
        // Created without being stored
        new x0.a_2(857487938, GuideComposables.retryButtonContent, false);
    }
}
