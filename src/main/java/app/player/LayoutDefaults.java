package app.player;

import lambda.ComposableLambda;

/**
 * Shared composable lambda built once at class load.
 */
public abstract class LayoutDefaults {
    public static final ComposableLambda defaultSpec;

    static {
        TopBarIconLambda backIcon = TopBarIconLambda.backIcon;
        // Built once with a fixed key and the back icon. All callers share this same instance.
        defaultSpec = new ComposableLambda(-528418476, backIcon, false);
    }
}
