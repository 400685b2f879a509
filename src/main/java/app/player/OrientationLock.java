/*
 * Holds an activity and an orientation value, and applies that orientation to the activity when
 * Compose disposes of this effect result.
 */
package app.player;

import androidx.compose.runtime.DisposableEffectResult;

/** Aplica [requestedOrientation] a la [android.app.Activity] — side effect idempotente. */
public final class OrientationLock implements DisposableEffectResult {

    public final android.app.Activity activity;

    public final int requestedOrientation;

    public OrientationLock(android.app.Activity activity, int requestedOrientation) {
        this.activity = activity;
        this.requestedOrientation = requestedOrientation;
    }

    @Override
    public final void dispose() {
        android.app.Activity activity = this.activity;
        // A null activity makes dispose do nothing.
        if (activity != null) {
            activity.setRequestedOrientation(this.requestedOrientation);
        }
    }
}
