package app.screens;

import app.ui.home.HomeScreens;

/**
 * Reports the clamped fraction of the width, using the position held by the t1.q_2 argument.
 */
public final class FloatSliderHandler implements i9.p_2 {

    public final i9.l_2 onFraction;
    public final t1.c0_2 sliderState;
    public final int mode;

    public FloatSliderHandler(i9.l_2 composableFunction1, t1.c0_2 sliderState, int mode) {
        this.mode = mode;
        this.onFraction = composableFunction1;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        t1.q_2 state = (t1.q_2) obj;
        ((Float) obj2).getClass();
        switch (mode) {
            case 0: {
                // Example: 60 of 240 gives 0.25.
                float fraction = (int) (sliderState.E >> 32);
                Float boxedForFraction = HomeScreens.coerceInFloat(h1.c_2.d(state.c) / fraction, 0.0f, 1.0f);
                onFraction.invoke(boxedForFraction);
                break;
            }
            default: {
                float fraction = (int) (sliderState.E >> 32);
                Float boxedForFraction = HomeScreens.coerceInFloat(h1.c_2.d(state.c) / fraction, 0.0f, 1.0f);
                onFraction.invoke(boxedForFraction);
                break;
            }
        }
        return v8.t_2.a;
    }
}
