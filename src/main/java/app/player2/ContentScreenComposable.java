/*
 * Composable lambda that captures every argument of DoramaItemRow.PlayerScreen and replays that
 * call whenever the composer invokes it. The arguments are player state, progress, tracks, an item
 * list and eight callbacks. It passes two change masks: one built from the constant 1 and one from
 * the stored flags.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.components.DoramaItemRow;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentScreenComposable implements Function2 {
    public final PlayerState navController;
    public final PlaybackProgress host;
    public final PlayerTracks route;
    public final List items;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function1 onPlay;
    public final Function1 onQuality;
    public final Function0 onRetry;
    public final Function0 onSettings;
    public final Function1 onLoad;
    public final Function0 onDismiss;
    /**
     * These bits feed only the second mask, and they are passed as they are, without the bit-0 OR
     * that other wrappers apply.
     */
    public final int flags;

    public ContentScreenComposable(PlayerState navController, PlaybackProgress host, PlayerTracks route, List items, Function0 onBack, Function1 onSelect, Function1 onPlay, Function1 onQuality, Function0 onRetry, Function0 onSettings, Function1 onLoad, Function0 onDismiss, int unused, int flags) {
        this.navController = navController;
        this.host = host;
        this.route = route;
        this.items = items;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onPlay = onPlay;
        this.onQuality = onQuality;
        this.onRetry = onRetry;
        this.onSettings = onSettings;
        this.onLoad = onLoad;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The first mask comes from a constant, so it is the same on every call whatever the
        // composer passes in.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags);
        // The argument order must match PlayerScreen's parameters exactly. Several callbacks share
        // the types Function0 or Function1, so a swapped pair would still compile but would attach
        // a callback to the wrong control.
        DoramaItemRow.PlayerScreen(this.navController, this.host, this.route, this.items, this.onBack, this.onSelect, this.onPlay, this.onQuality, this.onRetry, this.onSettings, this.onLoad, this.onDismiss, composer, changed1, changed2);
        return Unit.INSTANCE;
    }
}
