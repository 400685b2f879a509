package app.player;

import com.melrelin.app.core.data.VideoQuality;

import app.state.Composer;
import app.state.ComposerKt;

import ui.Modifier;

import functions.ComposableFunction1;
import functions.ComposableFunction2;

import rows.DoramaItemRow;

import base.Unit;

/**
 * first and second hold different types depending on kind. Each constructor sets kind to match the
 * casts in invoke.
 */
public final class ComposeLambdaWithVideoQuality implements ComposableFunction2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final int changed;

    /**
     * Kind 1: first is the quality and second is the selection callback.
     */
    public ComposeLambdaWithVideoQuality(VideoQuality quality, ComposableFunction1 onSelect, int changed) {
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
                // Flags are built from the constant 1, and the stored changed goes in the last
                // argument.
                DoramaItemRow.SizedBox(modifier, f, composer, ComposerKt.updateChangedFlags(1), this.changed);
                break;
            default:
                VideoQuality quality = (VideoQuality) this.first;
                ComposableFunction1 onSelect = (ComposableFunction1) this.second;
                Composer composer2 = (Composer) $composer;
                ((Number) changedValue).getClass();
                DoramaItemRow.VideoQualitySelector(quality, onSelect, composer2, ComposerKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 0: first is the modifier and second is the size. The int argument is dropped.
     */
    public ComposeLambdaWithVideoQuality(Modifier modifier, Float size, int unused, int changed) {
        this.kind = 0;
        this.first = modifier;
        this.second = size;
        this.changed = changed;
    }
}
