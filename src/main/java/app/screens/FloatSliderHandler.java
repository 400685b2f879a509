/*
 * Turns a pointer position into a slider fraction. The x position of the pointer change is divided
 * by the width read from sliderState, passed through coerceInFloat with bounds 0 and 1, and handed
 * to onFraction. Both modes run identical code.
 */
package app.screens;

import app.ui.home.HomeScreens;

public final class FloatSliderHandler implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function1 onFraction;
    public final androidx.compose.ui.input.pointer.PointerInputScope sliderState;
    public final int mode;

    public FloatSliderHandler(kotlin.jvm.functions.Function1 composableFunction1, androidx.compose.ui.input.pointer.PointerInputScope sliderState, int mode) {
        this.mode = mode;
        this.onFraction = composableFunction1;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        // The second argument must be a non-null Float, or the cast or getClass throws; only the
        // pointer change feeds the computation.
        androidx.compose.ui.input.pointer.PointerInputChange state = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
        ((Float) obj2).getClass();
        switch (mode) {
            case 0: {
                float fraction = PointerReads.widthOf(sliderState);
                // For x 150 on width 300 the ratio is 0.5; x 450 gives 1.5 before coerceInFloat
                // applies the 0 and 1 bounds. The width is read on each invoke, so a resized
                // slider is picked up at once.
                Float boxedForFraction = HomeScreens.Companion.coerceInFloat(PointerReads.positionX(state) / fraction, 0.0f, 1.0f);
                onFraction.invoke(boxedForFraction);
                break;
            }
            default: {
                float fraction = PointerReads.widthOf(sliderState);
                Float boxedForFraction = HomeScreens.Companion.coerceInFloat(PointerReads.positionX(state) / fraction, 0.0f, 1.0f);
                onFraction.invoke(boxedForFraction);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
