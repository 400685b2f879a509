/*
 * Composable callback that draws AppComposables.INSTANCE.OptionalText with a stored title. mode
 * comes from the third constructor argument and flags from the second.
 */
package app.shorts;

import app.ui.screens.AppComposables;

public final class TitleContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final String title;
    public final int flags;

    public TitleContent(String str, int i, int i5) {
        this.mode = i5;
        this.title = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Both modes make the same call, so mode does not change what is drawn.
        switch (i) {
            case 0:
                // flags is ORed with 1 before updateChangedFlags, so a stored 0 is passed as
                // updateChangedFlags(1) and a stored 6 as updateChangedFlags(7).
                AppComposables.INSTANCE.OptionalText(this.title, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                AppComposables.INSTANCE.OptionalText(this.title, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
