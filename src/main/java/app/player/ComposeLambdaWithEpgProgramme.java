package app.player;

import com.melrelin.app.core.data.EpgProgramme;

import app.state.Composer;
import app.state.ComposerKt;

import ui.Modifier;

import functions.ComposableFunction2;

import app.ui.detail.ComposeHelpersKt;

import app.guide.GuideComposables2;

import base.Unit;

/**
 * first must be a Modifier for kind 0 and an EpgProgramme for any other kind. A mismatch throws
 * ClassCastException in invoke.
 */
public final class ComposeLambdaWithEpgProgramme implements ComposableFunction2 {

    public final int kind;

    public final Object first;

    public final long value;

    public final int changed;

    public ComposeLambdaWithEpgProgramme(Object first, long value, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                Composer composer = (Composer) $composer;
                ((Number) changedValue).intValue();
                int m = ComposerKt.updateChangedFlags(changed | 1);
                // brandLogo takes the flags first and the composer last, unlike the call in the
                // other branch.
                ComposeHelpersKt.brandLogo(m, value, modifier, composer);
                break;
            default:
                EpgProgramme programme = (EpgProgramme) this.first;
                Composer composer2 = (Composer) $composer;
                ((Number) changedValue).intValue();
                int m2 = ComposerKt.updateChangedFlags(this.changed | 1);
                GuideComposables2.ProgressBar(programme, this.value, composer2, m2);
                break;
        }
        return Unit.INSTANCE;
    }
}
