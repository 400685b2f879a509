/*
 * Replays HomeScreens.Companion.posterCard with a stored title, subtitle, Modifier, ContentScale,
 * flag and label. The first mask is changed ORed with 1 and passed through updateChangedFlags, and
 * changed1 is forwarded as captured.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.ui.home.HomeScreens;

import kotlin.Unit;

import androidx.compose.ui.layout.ContentScale;

public final class ComposeLambdaWithStrings implements Function2 {

    public final String title;

    public final String subtitle;

    public final Modifier modifier;

    public final ContentScale extra;

    public final boolean selected;

    public final String label;

    public final int changed;

    public final int changed1;

    /**
     * All six values are kept by reference and the two masks as given; nothing is checked for
     * null.
     */
    public ComposeLambdaWithStrings(String title, String subtitle, Modifier modifier, ContentScale extra, boolean selected, String label, int changed, int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.extra = extra;
        this.selected = selected;
        this.label = label;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object $composer, Object changedValue) {
        Composer composer = (Composer) $composer;
        ((Number) changedValue).intValue();
        // With changed 0, the mask becomes 1 before updateChangedFlags.
        int m = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        HomeScreens.Companion.posterCard(this.title, this.subtitle, this.modifier, this.extra, this.selected, this.label, composer, m, this.changed1);
        return Unit.INSTANCE;
    }
}
