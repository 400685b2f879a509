/*
 * Turns a pointer offset into a slider fraction and reports it twice. The offset's x is divided by
 * the width from sliderState, passed through coerceInFloat with bounds 0 and 1, and given first to
 * onFraction and then to onFractionChanged. Both modes run the same steps.
 */
package app.screens;

import app.ui.home.HomeScreens;

public final class SliderFractionHandler implements kotlin.jvm.functions.Function1 {

    public final androidx.compose.ui.input.pointer.PointerInputScope sliderState;
    public final kotlin.jvm.functions.Function1 onFraction;
    public final kotlin.jvm.functions.Function1 onFractionChanged;
    public final int mode;

    public SliderFractionHandler(androidx.compose.ui.input.pointer.PointerInputScope sliderState, kotlin.jvm.functions.Function1 composableFunction1, kotlin.jvm.functions.Function1 composableFunction12, int mode) {
        this.mode = mode;
        this.sliderState = sliderState;
        this.onFraction = composableFunction1;
        this.onFractionChanged = composableFunction12;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj;
        switch (mode) {
            case 0: {
                // Width is stored in the upper 32 bits of the packed size.
                float fraction = PointerReads.widthOf(sliderState);
                Float boxedForFraction = HomeScreens.Companion.coerceInFloat(PointerReads.offsetX(offset) / fraction, 0.0f, 1.0f);
                // onFraction runs first, so it has already seen the value by the time
                // onFractionChanged is called.
                onFraction.invoke(boxedForFraction);
                Float boxedForChange = boxedForFraction;
                // Both callbacks receive the same Float instance; an offset x of 240 on a width of
                // 320 gives 0.75 to each.
                onFractionChanged.invoke(boxedForChange);
                break;
            }
            default: {
                float fraction = PointerReads.widthOf(sliderState);
                Float boxedForFraction = HomeScreens.Companion.coerceInFloat(PointerReads.offsetX(offset) / fraction, 0.0f, 1.0f);
                onFraction.invoke(boxedForFraction);
                Float boxedForChange = boxedForFraction;
                onFractionChanged.invoke(boxedForChange);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
