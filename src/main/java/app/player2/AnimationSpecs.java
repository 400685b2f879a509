/*
 * Creates two shared ComposableLambda constants once, at class load. Each wraps an
 * ActionButtonContent value with a fixed integer key and a false flag.
 */
package app.player2;

import app.composable.ComposableLambda;

public abstract class AnimationSpecs {
    public static final ComposableLambda fadeSpec;
    public static final ComposableLambda slideSpec;

    static {
        ActionButtonContent fade = ActionButtonContent.FADE;
        fadeSpec = new ComposableLambda(-948744825, fade, false);
        ActionButtonContent slide = ActionButtonContent.SLIDE;
        slideSpec = new ComposableLambda(2095278164, slide, false);
    }
}
