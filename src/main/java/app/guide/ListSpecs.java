package app.guide;

public abstract class ListSpecs {
    /**
     * Built once at class initialisation and shared by all callers.
     */
    public static final x0.a_2 specA = new x0.a_2(-1514570810, GuideComposables.guideHeaderContent, false);
    public static final x0.a_2 specB = new x0.a_2(-985432088, GuideComposables.fallbackRetryContent, false);
}
