/*
 * Composable callback that draws HomeScreens.Companion.upgradePrompt from a label, two ints and
 * two click actions stored at construction.
 */
package app.shorts;

public final class HeaderContent implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final int minCount;
    public final int maxCount;
    public final kotlin.jvm.functions.Function0 onLeftClick;
    public final kotlin.jvm.functions.Function0 onRightClick;
    public final int changedBits;

    public HeaderContent(String str, int i, int i5, kotlin.jvm.functions.Function0 composableAction, kotlin.jvm.functions.Function0 composableAction2, int i6) {
        this.label = str;
        this.minCount = i;
        this.maxCount = i5;
        this.onLeftClick = composableAction;
        this.onRightClick = composableAction2;
        this.changedBits = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // changedBits is ORed with 1 before updateChangedFlags, so bit 0 is always set; for
        // example, a stored 6 is passed as updateChangedFlags(7). The flags come from this stored
        // field, not from the second invoke argument.
        app.ui.home.HomeScreens.Companion.upgradePrompt(this.label, this.minCount, this.maxCount, this.onLeftClick, this.onRightClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return kotlin.Unit.INSTANCE;
    }
}
