/*
 * Builds two ComposableLambdaImpl singletons once at class initialisation, each wrapping a
 * GuideComposables block under its own fixed key.
 */
package app.guide;

public abstract class ListSpecs {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl specA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1514570810, false, GuideComposables.guideHeaderContent);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl specB = new androidx.compose.runtime.internal.ComposableLambdaImpl(-985432088, false, GuideComposables.fallbackRetryContent);
}
