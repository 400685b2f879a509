/*
 * A two-argument function that forwards its stored content function and the composer to one of
 * four calls chosen by mode. Mode 0 calls k0.a_2.a, 1 calls HomeScreens.actionButton, 2 calls
 * k0.a_2.D, and any other value calls k0.a_2.C. In every mode the flag argument is p0.d_2.Y(1),
 * computed fresh on each call.
 */
package app.screens;

import app.ui.home.HomeScreens;

public final class ComposeStyleHandler implements i9.p_2 {

    public final i9.a_2 content;
    public final int mode;

    public ComposeStyleHandler(int changed, int mode, i9.a_2 content) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        // obj must be the composer type and obj2 a non-null Integer, or the cast or the getClass
        // call throws.
        p0.p_2 composer = (p0.p_2) obj;
        ((Integer) obj2).getClass();
        switch (mode) {
            case 0: {
                int i = p0.d_2.Y(1);
                k0.a_2.a(content, composer, i);
                break;
            }
            case 1: {
                int i = p0.d_2.Y(1);
                HomeScreens.actionButton(content, composer, i);
                break;
            }
            case 2: {
                int i = p0.d_2.Y(1);
                k0.a_2.D(content, composer, i);
                break;
            }
            default: {
                int i = p0.d_2.Y(1);
                k0.a_2.C(content, composer, i);
                break;
            }
        }
        return v8.t_2.a;
    }
}
