/*
 * Composable lambda that renders one of two containers. Kind 0 draws DoramaItemRow.ProgressOverlay
 * from playback progress and a one-argument style function. Any other kind draws
 * AppComposables.TitledSection from a title string and a composable lambda. Both get the same
 * action callback and a mask built from flags with bit 0 set.
 */
package app.player2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.components.DoramaItemRow;
import app.ui.screens.AppComposables;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayComposable implements Function2 {
    public final int kind;
    /**
     * Holds a PlaybackProgress for kind 0 and a String for other kinds; invoke casts it to match
     * kind.
     */
    public final Object holder;
    public final Function0 action;
    /**
     * Typed as the shared Function supertype so it can hold either a Function1 or a
     * ComposableLambda; invoke casts it back according to kind.
     */
    public final Function style;
    public final int flags;

    /**
     * This constructor selects kind 1, the titled section. The PlaybackProgress constructor at the
     * bottom selects kind 0.
     */
    public OverlayComposable(String holder, Function0 action, ComposableLambda style, int flags) {
        this.kind = 1;
        this.holder = holder;
        this.action = action;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                {
                    PlaybackProgress holder = (PlaybackProgress) this.holder;
                    Function1 style = (Function1) this.style;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // The argument order differs between the two targets: ProgressOverlay takes
                    // style before action, while TitledSection takes action before style.
                    DoramaItemRow.ProgressOverlay(holder, style, this.action, composer, changed);
                    break;
                }
            default:
                {
                    String holder = (String) this.holder;
                    ComposableLambda style = (ComposableLambda) this.style;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    AppComposables.TitledSection(holder, this.action, style, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 0 requires a Function1 style, and the cast in invoke depends on that.
     */
    public OverlayComposable(PlaybackProgress holder, Function1 style, Function0 action, int flags) {
        this.kind = 0;
        this.holder = holder;
        this.style = style;
        this.action = action;
        this.flags = flags;
    }
}
