package app.screens;

import app.ui.home.HomeScreens;

/**
 * Calls onStart, then reports the clamped fraction of the slider width. The two mode branches are
 * identical.
 */
public final class FractionSyncHandler implements i9.l_2 {

    public final i9.a_2 onStart;
    public final i9.l_2 onFraction;
    public final t1.c0_2 sliderState;
    public final int mode;

    public FractionSyncHandler(i9.a_2 composableAction, i9.l_2 composableFunction1, t1.c0_2 sliderState, int mode) {
        this.mode = mode;
        this.onStart = composableAction;
        this.onFraction = composableFunction1;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        h1.c_2 offset = (h1.c_2) obj;
        switch (mode) {
            case 0: {
                // onStart runs before the fraction is computed and delivered.
                onStart.invoke();
                float fraction = (int) (sliderState.E >> 32);
                // Same clamping as the other slider handlers: 75 of 300 gives 0.25, and anything
                // past the edges gives 0 or 1.
                Float boxedForFraction = HomeScreens.coerceInFloat(h1.c_2.d(offset.a) / fraction, 0.0f, 1.0f);
                onFraction.invoke(boxedForFraction);
                break;
            }
            default: {
                onStart.invoke();
                float fraction = (int) (sliderState.E >> 32);
                Float boxedForFraction = HomeScreens.coerceInFloat(h1.c_2.d(offset.a) / fraction, 0.0f, 1.0f);
                onFraction.invoke(boxedForFraction);
                break;
            }
        }
        return v8.t_2.a;
    }
}
