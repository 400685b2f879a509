/*
 * Calls one of two composables with the two stored Function0 values: mode 0 renders
 * ScreenHelpers.ListSection, and any other mode renders AppComposables.LoadingIndicator. The flags
 * passed on are derived from the stored changedFlags, not from the second invoke argument.
 */
package app.screens;

import app.ui.helpers.ScreenHelpers;
import app.ui.screens.AppComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSectionRenderer2 implements Function2 {

    public final Function0 first;
    public final Function0 second;
    public final int changedFlags;
    /**
     * Fixed at construction; 0 selects ListSection and every other value, negatives included,
     * selects LoadingIndicator.
     */
    public final int mode;

    public ComposableSectionRenderer2(Function0 content, Function0 onConfirm, int changed, int mode) {
        this.mode = mode;
        this.first = content;
        this.second = onConfirm;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0: {
                // The lowest bit is set before updateChangedFlags, so stored flags 6 become 7 and
                // flags 7 stay 7.
                int changed = changedFlags | 1;
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changed);
                ScreenHelpers.ListSection(first, second, composer, i2);
                break;
            }
            default: {
                int changed = changedFlags | 1;
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changed);
                AppComposables.LoadingIndicator(first, second, composer, i2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
