package app.guide;

import java.util.List;
import rows.DoramaItemRow;

/**
 * isMobile holds the List, endX the kotlin.jvm.functions.Function1 and width the androidx.compose.ui.Modifier. ItemList gets them in constructor
 * order, and flags is not stored.
 */
public final class ListLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 endX;
    public final List isMobile;
    public final float startX;
    public final androidx.compose.ui.Modifier width;

    public ListLambda(List list, float startX, kotlin.jvm.functions.Function1 endX, androidx.compose.ui.Modifier modifier, int flags) {
        this.isMobile = list;
        this.startX = startX;
        this.endX = endX;
        this.width = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        DoramaItemRow.ItemList(this.isMobile, this.startX, this.endX, this.width, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
