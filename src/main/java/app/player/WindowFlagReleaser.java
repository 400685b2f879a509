/*
 * Dispose callback for a Compose DisposableEffect: when the effect leaves composition or restarts,
 * it clears flag 128 on the captured window.
 */
package app.player;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Releasable that clears FLAG_KEEP_SCREEN_ON (128) on the captured window, if any.
 */
public final class WindowFlagReleaser implements DisposableEffectResult {
    public final int kind;
    public final Window window;

    public WindowFlagReleaser(Window window, int i) {
        this.kind = i;
        this.window = window;
    }

    @Override
    public final void dispose() {
        // Both kinds do the same thing, and a null window makes dispose do nothing rather than
        // throw.
        switch (this.kind) {
            case 0:
                Window window = this.window;
                if (window != null) {
                    window.clearFlags(128);
                }
                break;
            default:
                Window window2 = this.window;
                if (window2 != null) {
                    window2.clearFlags(128);
                }
                break;
        }
    }
}
