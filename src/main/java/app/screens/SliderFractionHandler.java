package app.screens;

import app.ui.home.HomeScreens;

/**
 * Turns an offset into a fraction of the slider width and reports it to both callbacks. The two
 * mode branches are identical.
 */
public final class SliderFractionHandler implements i9.l_2 {

    public final t1.c0_2 sliderState;
    public final i9.l_2 onFraction;
    public final i9.l_2 onFractionChanged;
    public final int mode;

    public SliderFractionHandler(t1.c0_2 sliderState, i9.l_2 composableFunction1, i9.l_2 composableFunction12, int mode) {
        this.mode = mode;
        this.sliderState = sliderState;
        this.onFraction = composableFunction1;
        this.onFractionChanged = composableFunction12;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        h1.c_2 offset = (h1.c_2) obj;
        switch (mode) {
            case 0: {
                // Width is stored in the upper 32 bits of the packed size.
                float fraction = (int) (sliderState.E >> 32);
                // The coordinate read by h1.c_2.d is divided by the width and clamped to 0..1. For
                // example, 150 of 300 gives 0.5, -20 gives 0 and 450 gives 1.
                Float boxedForFraction = HomeScreens.coerceInFloat(h1.c_2.d(offset.a) / fraction, 0.0f, 1.0f);
                onFraction.invoke(boxedForFraction);
                Float boxedForChange = boxedForFraction;
                // Both callbacks get the same boxed value, and onFraction always runs first.
                onFractionChanged.invoke(boxedForChange);
                break;
            }
            default: {
                float fraction = (int) (sliderState.E >> 32);
                Float boxedForFraction = HomeScreens.coerceInFloat(h1.c_2.d(offset.a) / fraction, 0.0f, 1.0f);
                onFraction.invoke(boxedForFraction);
                Float boxedForChange = boxedForFraction;
                onFractionChanged.invoke(boxedForChange);
                break;
            }
        }
        return v8.t_2.a;
    }
}
