package app.player;

import lambda.ComposableLambda;

/**
 * Shared composable lambda built once at class load.
 */
public abstract class ThemeDefaults {
    public static final ComposableLambda defaultOptions;

    static {
        TopBarIconLambda settingsIcon = TopBarIconLambda.settingsIcon;
        // Built once with a fixed key and the settings icon. All callers share this same instance.
        defaultOptions = new ComposableLambda(-1489115152, settingsIcon, false);
    }
}
