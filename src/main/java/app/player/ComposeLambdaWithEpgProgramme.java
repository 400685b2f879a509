/*
 * Replays one of two guide composables with a stored object, a long and a change mask. Kind 0
 * treats first as a Modifier and calls TimeHeader with the long; any other kind treats first as an
 * EpgProgramme and calls ProgrammeProgress with it. Both branches OR 1 into the stored changed
 * value before calling updateChangedFlags.
 */
package app.player;

import com.melrelin.app.core.data.EpgProgramme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.ui.detail.ComposeHelpersKt;

import app.guide.GuideComposables2Kt;

import kotlin.Unit;

public final class ComposeLambdaWithEpgProgramme implements Function2 {

    public final int kind;

    public final Object first;

    public final long value;

    public final int changed;

    /**
     * The caller chooses kind, so first must match it: a Modifier for 0 and an EpgProgramme
     * otherwise, or invoke throws ClassCastException.
     */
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
                int m = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                GuideComposables2Kt.TimeHeader(value, modifier, composer, m);
                break;
            default:
                EpgProgramme programme = (EpgProgramme) this.first;
                Composer composer2 = (Composer) $composer;
                ((Number) changedValue).intValue();
                int m2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GuideComposables2Kt.ProgrammeProgress(programme, this.value, composer2, m2);
                break;
        }
        return Unit.INSTANCE;
    }
}
