package app.player;

import app.state.ScreenEffect;

/** Aplica [requestedOrientation] a la [android.app.Activity] — side effect idempotente. */
public final class OrientationLock implements ScreenEffect {

    public final android.app.Activity activity;

    public final int requestedOrientation;

    public OrientationLock(android.app.Activity activity, int requestedOrientation) {
        this.activity = activity;
        this.requestedOrientation = requestedOrientation;
    }

    /**
     * A null activity makes this a no-op. Otherwise each call requests the same stored
     * orientation, so repeating it changes nothing.
     */
    @Override
    public final void apply() {
        android.app.Activity activity = this.activity;
        if (activity != null) {
            activity.setRequestedOrientation(this.requestedOrientation);
        }
    }
}
