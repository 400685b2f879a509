/*
 * Handles a single pointer offset. It first calls onStart, then divides the offset's x by the
 * width read from sliderState, passes the ratio through coerceInFloat with bounds 0 and 1, and
 * hands the result to onFraction. The two modes run identical code.
 */
package app.screens;

import app.ui.home.HomeScreens;

public final class FractionSyncHandler implements kotlin.jvm.functions.Function1 {

    public final kotlin.jvm.functions.Function0 onStart;
    public final kotlin.jvm.functions.Function1 onFraction;
    public final androidx.compose.ui.input.pointer.PointerInputScope sliderState;
    public final int mode;

    public FractionSyncHandler(kotlin.jvm.functions.Function0 composableAction, kotlin.jvm.functions.Function1 composableFunction1, androidx.compose.ui.input.pointer.PointerInputScope sliderState, int mode) {
        this.mode = mode;
        this.onStart = composableAction;
        this.onFraction = composableFunction1;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj;
        switch (mode) {
            case 0: {
                // onStart runs before the fraction is computed, so its effects are in place before
                // onFraction sees the new value.
                onStart.invoke();
                float fraction = PointerReads.widthOf(sliderState);
                // An offset x of 75 on a width of 300 gives 0.25.
                Float boxedForFraction = HomeScreens.Companion.coerceInFloat(PointerReads.offsetX(offset) / fraction, 0.0f, 1.0f);
                onFraction.invoke(boxedForFraction);
                break;
            }
            default: {
                onStart.invoke();
                float fraction = PointerReads.widthOf(sliderState);
                Float boxedForFraction = HomeScreens.Companion.coerceInFloat(PointerReads.offsetX(offset) / fraction, 0.0f, 1.0f);
                onFraction.invoke(boxedForFraction);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
