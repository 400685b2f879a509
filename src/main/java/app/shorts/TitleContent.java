package app.shorts;

import app.ui.screens.AppComposables;

public final class TitleContent implements i9.p_2 {
    public final int mode;
    public final String title;
    public final int flags;

    /**
     * mode comes from the third argument and flags from the second.
     */
    public TitleContent(String str, int i, int i5) {
        this.mode = i5;
        this.title = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        p0.p_2 composer = (p0.p_2) obj;
        ((Integer) obj2).intValue();
        // Both modes make the same call. The title passes through as given, and flags gets its low
        // bit set.
        switch (i) {
            case 0:
                AppComposables.OptionalText(this.title, composer, p0.d_2.Y(this.flags | 1));
                return v8.t_2.a;
            default:
                AppComposables.OptionalText(this.title, composer, p0.d_2.Y(this.flags | 1));
                return v8.t_2.a;
        }
    }
}
