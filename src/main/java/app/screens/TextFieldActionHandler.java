package app.screens;

/**
 * The two constructors fix mode to 0 or 1. The label field holds a String in mode 0 and a g1.p_2
 * in mode 1, so each case casts it back accordingly.
 */
public final class TextFieldActionHandler implements i9.p_2 {

    public final Object label;
    public final boolean enabled;
    public final i9.a_2 onAction;
    public final int changedFlags;
    public final int mode;

    public TextFieldActionHandler(String str, boolean z, i9.a_2 composableAction, int i) {
        this.mode = 0;
        this.label = str;
        this.enabled = z;
        this.onAction = composableAction;
        this.changedFlags = i;
    }

    public TextFieldActionHandler(boolean z, g1.p_2 modifier, i9.a_2 composableAction, int i) {
        this.mode = 1;
        this.enabled = z;
        this.label = modifier;
        this.onAction = composableAction;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                String label = (String) this.label;
                p0.p_2 composer = (p0.p_2) obj;
                ((Integer) obj2).getClass();
                // The stored flags always get the lowest bit set, so 4 becomes 5. The incoming int
                // is ignored.
                int i = changedFlags | 1;
                int i2 = p0.d_2.Y(i);
                k2.g_2.o(label, enabled, onAction, composer, i2);
                break;
            }
            default: {
                g1.p_2 modifier = (g1.p_2) this.label;
                p0.p_2 composer = (p0.p_2) obj;
                ((Integer) obj2).intValue();
                int i = changedFlags | 1;
                int i2 = p0.d_2.Y(i);
                // In mode 1 the argument order changes: enabled comes first, then the g1.p_2
                // value.
                k2.g_2.N(enabled, modifier, onAction, composer, i2);
                break;
            }
        }
        return v8.t_2.a;
    }
}
