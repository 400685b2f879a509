/*
 * Composable content that draws a title with a list through ComposeHelpersKt. Modes 0 and 1 both
 * call CastAndDirectorRow, and any other mode calls showRatingAndGenres. Every branch builds its
 * changed flags from updateChangedFlags(1).
 */
package app.ui.detail2;

import app.ui.detail.ComposeHelpersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupContent implements Function2 {
    public final int mode;
    public final String title;
    public final List items;

    /**
     * Ignores expr and fixes mode at 2, so objects built here reach the default branch and render
     * showRatingAndGenres.
     */
    public GroupContent(String str, List list, int expr) {
        this.mode = 2;
        this.title = str;
        this.items = list;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, otherwise the casts in every branch throw
        // ClassCastException.
        switch (mode) {
            case 0:
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                ComposeHelpersKt.CastAndDirectorRow(this.title, this.items, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                ComposeHelpersKt.CastAndDirectorRow(this.title, this.items, $composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeHelpersKt.showRatingAndGenres(this.title, this.items, $composer3, $changed);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the list first and sets mode from its last argument; flags is not stored.
     */
    public GroupContent(List list, String str, int flags, int mode) {
        this.mode = mode;
        this.items = list;
        this.title = str;
    }
}
