package app.player;

import app.guide.GuideComposables2;
import app.search.SearchScreenKt;
import app.state.Composer;
import app.state.ComposerKt;
import app.ui.detail.ComposeHelpersKt;
import base.Unit;
import components.DoramaItemRow;
import functions.ComposableFunction2;
import toggle.Toggle;

/**
 * Composable lambda; {@code kind} selects which text composable shows the captured string.
 */
public final class StringActionWrapper implements ComposableFunction2 {
    public final int kind;
    public final String value;

    /**
     * width is not stored. height becomes the kind and chooses the composable below.
     */
    public StringActionWrapper(String value, int width, int height) {
        this.kind = height;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kinds 0 to 9 each map to one composable. Any larger or negative value falls through to
        // ExpandableText, so a new kind needs its own case before default.
        switch (this.kind) {
            case 0:
                Composer interp = (Composer) composer;
                ((Integer) changed).getClass();
                SubscriptionScreens.CheckedItemRow(this.value, interp, ComposerKt.updateChangedFlags(1));
                break;
            case 1:
                Composer interp2 = (Composer) composer;
                ((Integer) changed).getClass();
                GuideComposables2.SectionLabel(this.value, interp2, ComposerKt.updateChangedFlags(1));
                break;
            case 2:
                Composer interp3 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.HeaderText(this.value, interp3, ComposerKt.updateChangedFlags(1));
                break;
            case 3:
                Composer interp4 = (Composer) composer;
                ((Integer) changed).getClass();
                Toggle.ToggleLabel(this.value, interp4, ComposerKt.updateChangedFlags(1));
                break;
            case 4:
                Composer interp5 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.TitleText(this.value, interp5, ComposerKt.updateChangedFlags(1));
                break;
            case 5:
                Composer interp6 = (Composer) composer;
                ((Integer) changed).getClass();
                SearchScreenKt.showMessage(this.value, interp6, ComposerKt.updateChangedFlags(1));
                break;
            case 6:
                Composer interp7 = (Composer) composer;
                ((Integer) changed).getClass();
                SearchScreenKt.searchField(this.value, interp7, ComposerKt.updateChangedFlags(1));
                break;
            case 7:
                Composer interp8 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.CaptionText(this.value, interp8, ComposerKt.updateChangedFlags(1));
                break;
            case 8:
                Composer interp9 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.BadgeText(this.value, interp9, ComposerKt.updateChangedFlags(1));
                break;
            case 9:
                Composer interp10 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.LabelText(this.value, interp10, ComposerKt.updateChangedFlags(1));
                break;
            default:
                Composer interp11 = (Composer) composer;
                ((Integer) changed).getClass();
                ComposeHelpersKt.ExpandableText(this.value, interp11, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
