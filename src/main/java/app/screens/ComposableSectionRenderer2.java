package app.screens;

import app.ui.screens.AppComposables;

/**
 * mode 0 shows UpgradeDialog, and any other mode uses the k0.a_2.s renderer. The incoming int is
 * read but not used.
 */
public final class ComposableSectionRenderer2 implements i9.p_2 {

    public final i9.a_2 first;
    public final i9.a_2 second;
    public final int changedFlags;
    public final int mode;

    public ComposableSectionRenderer2(i9.a_2 content, i9.a_2 onConfirm, int changed, int mode) {
        this.mode = mode;
        this.first = content;
        this.second = onConfirm;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        p0.p_2 composer = (p0.p_2) obj;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0: {
                // The lowest bit is forced on before conversion. For example, changed 6 becomes 7,
                // and 7 stays 7.
                int changed = changedFlags | 1;
                int i2 = p0.d_2.Y(changed);
                AppComposables.UpgradeDialog(first, second, composer, i2);
                break;
            }
            default: {
                int changed = changedFlags | 1;
                int i2 = p0.d_2.Y(changed);
                k0.a_2.s(first, second, composer, i2);
                break;
            }
        }
        return v8.t_2.a;
    }
}
