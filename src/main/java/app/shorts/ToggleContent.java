/*
 * Composable callback that draws AppComposables.ProgressSlider from a PlaybackProgress, a
 * selection flag, a float and three callbacks captured at construction.
 */
package app.shorts;

import app.player2.PlaybackProgress;
import app.ui.screens.AppComposables;

public final class ToggleContent implements kotlin.jvm.functions.Function2 {
    public final PlaybackProgress state;
    public final boolean isSelected;
    public final float elevation;
    /**
     * onClick takes no argument, while onLongClick and onDoubleClick each take one. All three are
     * forwarded in this order, so swapping the two Function1 values would still compile.
     */
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onLongClick;
    public final kotlin.jvm.functions.Function1 onDoubleClick;
    public final int changedBits;

    public ToggleContent(PlaybackProgress playbackProgress, boolean z, float f, kotlin.jvm.functions.Function0 composableAction, kotlin.jvm.functions.Function1 composableFunction1, kotlin.jvm.functions.Function1 composableFunction12, int i) {
        this.state = playbackProgress;
        this.isSelected = z;
        this.elevation = f;
        this.onClick = composableAction;
        this.onLongClick = composableFunction1;
        this.onDoubleClick = composableFunction12;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // changedBits is ORed with 1 before updateChangedFlags. The second invoke argument is
        // unboxed, which throws on null, but its value does not feed into the flags.
        AppComposables.ProgressSlider(this.state, this.isSelected, this.elevation, this.onClick, this.onLongClick, this.onDoubleClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return kotlin.Unit.INSTANCE;
    }
}
