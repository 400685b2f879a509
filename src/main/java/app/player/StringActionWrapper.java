/*
 * Composable lambda that shows one captured string through a text composable chosen by kind. Kinds
 * 0 to 9 map to a checked row, a section label, a header, a toggle label, a title, an empty-search
 * message, a search field, a caption, a badge and a label. Any other kind renders ExpandableText.
 * Each branch hands over the string and a constant 1 through updateChangedFlags, so only the kind
 * differs between instances.
 */
package app.player;

import app.guide.GuideComposables2Kt;
import app.search.SearchScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.detail.ComposeHelpersKt;
import kotlin.Unit;
import components.DoramaItemRow;
import kotlin.jvm.functions.Function2;
import app.ui.toggle.Toggle;

/**
 * Composable lambda; {@code kind} selects which text composable shows the captured string.
 */
public final class StringActionWrapper implements Function2 {
    public final int kind;
    public final String value;

    /**
     * Only value and the third argument are stored, and the third argument is the kind. For
     * example, (s, 0, 4) renders s with TitleText.
     */
    public StringActionWrapper(String value, int width, int height) {
        this.kind = height;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any kind outside 0 to 9, such as 10 or -1, takes the default ExpandableText branch.
        switch (this.kind) {
            case 0:
                Composer interp = (Composer) composer;
                ((Integer) changed).getClass();
                SubscriptionScreensKt.CheckedItemRow(this.value, interp, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                Composer interp2 = (Composer) composer;
                ((Integer) changed).getClass();
                GuideComposables2Kt.SectionLabel(this.value, interp2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                Composer interp3 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.HeaderText(this.value, interp3, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                Composer interp4 = (Composer) composer;
                ((Integer) changed).getClass();
                Toggle.ToggleLabel(this.value, interp4, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                Composer interp5 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.TitleText(this.value, interp5, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 5:
                Composer interp6 = (Composer) composer;
                ((Integer) changed).getClass();
                SearchScreenKt.EmptyMessage(this.value, interp6, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 6:
                Composer interp7 = (Composer) composer;
                ((Integer) changed).getClass();
                // From this lambda, SearchField receives only the captured text, the composer and
                // the flags, with no callback.
                SearchScreenKt.SearchField(this.value, interp7, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 7:
                Composer interp8 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.CaptionText(this.value, interp8, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 8:
                Composer interp9 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.BadgeText(this.value, interp9, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 9:
                Composer interp10 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.LabelText(this.value, interp10, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Composer interp11 = (Composer) composer;
                ((Integer) changed).getClass();
                ComposeHelpersKt.ExpandableText(this.value, interp11, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
