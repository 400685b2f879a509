/*
 * Replays one of six composables, each taking a string, a flag and a no-argument action, chosen by
 * the kind the caller passes in. Kinds 0 to 4 select Toggle.OptionRow,
 * DoramaItemRow.SelectableRow, HomeScreens.sectionLabel, AppComposables.SelectableChip and
 * ComposeHelpersKt.SelectableChip; any other value, negatives included, selects
 * ComposeHelpersKt.LabeledSurface. Every branch uses the same fixed mask of 1 from
 * updateChangedFlags.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.toggle.Toggle;

import rows.DoramaItemRow;

import app.ui.screens.AppComposables;

import app.ui.detail.ComposeHelpersKt;

import app.ui.home.HomeScreens;

import kotlin.Unit;

public final class ComposeLambdaWithStringSwitch implements Function2 {

    public final int kind;

    public final String text;

    public final boolean selected;

    public final Function0 action;

    /**
     * kind is not validated, so an out-of-range value such as 9 falls through to the
     * LabeledSurface branch without any error.
     */
    public ComposeLambdaWithStringSwitch(String text, boolean selected, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.selected = selected;
        this.action = action;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        // The Number cast runs before the switch, so a bad second argument fails for every kind.
        switch (kind) {
            case 0:
                int m = RecomposeScopeImplKt.updateChangedFlags(1);
                Toggle.OptionRow(this.text, this.selected, this.action, composer, m);
                break;
            case 1:
                int m2 = RecomposeScopeImplKt.updateChangedFlags(1);
                DoramaItemRow.SelectableRow(this.text, this.selected, this.action, composer, m2);
                break;
            case 2:
                int m3 = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeScreens.sectionLabel(this.text, this.selected, this.action, composer, m3);
                break;
            case 3:
                int m4 = RecomposeScopeImplKt.updateChangedFlags(1);
                AppComposables.SelectableChip(this.text, this.selected, this.action, composer, m4);
                break;
            case 4:
                int m5 = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeHelpersKt.SelectableChip(this.text, this.selected, this.action, composer, m5);
                break;
            default:
                int m6 = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeHelpersKt.LabeledSurface(this.text, this.selected, this.action, composer, m6);
                break;
        }
        return Unit.INSTANCE;
    }
}
