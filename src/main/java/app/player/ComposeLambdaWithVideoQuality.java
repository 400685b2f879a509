/*
 * Replays one of two DoramaItemRow composables from the settings package, chosen by whichever
 * constructor ran. Kind 0 casts first to a Modifier and second to a Float and calls SizedBox with
 * a fixed mask of 1 and the stored changed value as an extra argument. Kind 1 casts them to a
 * VideoQuality and a selection callback and calls VideoQualitySelector with changed ORed with 1 as
 * its mask.
 */
package app.player;

import com.melrelin.app.core.data.VideoQuality;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.settings.DoramaItemRow;

import kotlin.Unit;

public final class ComposeLambdaWithVideoQuality implements Function2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final int changed;

    public ComposeLambdaWithVideoQuality(VideoQuality quality, Function1 onSelect, int changed) {
        this.kind = 1;
        this.first = quality;
        this.second = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                Float f = (Float) this.second;
                Composer composer = (Composer) $composer;
                ((Number) changedValue).intValue();
                // Here changed is not ORed into the mask; it travels as SizedBox's final argument
                // instead.
                DoramaItemRow.SizedBox(modifier, f, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
                break;
            default:
                VideoQuality quality = (VideoQuality) this.first;
                Function1 onSelect = (Function1) this.second;
                Composer composer2 = (Composer) $composer;
                ((Number) changedValue).getClass();
                // For example, changed 4 gives updateChangedFlags(5).
                DoramaItemRow.VideoQualitySelector(quality, onSelect, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposeLambdaWithVideoQuality(Modifier modifier, Float size, int unused, int changed) {
        this.kind = 0;
        this.first = modifier;
        this.second = size;
        this.changed = changed;
    }
}
