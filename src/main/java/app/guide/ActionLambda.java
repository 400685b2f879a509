package app.guide;

import app.ui.detail.ComposeHelpersKt;
import app.ui.home.HomeScreens;
import rows.DoramaItemRow;
import widgets.Toggle;

/**
 * kind picks the composable that receives (action, message): 0 is ActionText, 1 is appTopBar, 2 is
 * ActionChip, and anything else is ActionLabelButton. The flags argument is not stored.
 */
public final class ActionLambda implements i9.p_2 {
    public final int kind;
    public final i9.a_2 message;
    public final String action;

    public ActionLambda(String action, i9.a_2 message, int flags, int kind) {
        this.kind = kind;
        this.action = action;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                p0.p_2 composer = (p0.p_2) composerArg;
                ((Integer) changedArg).intValue();
                DoramaItemRow.ActionText(this.action, this.message, composer, p0.d_2.Y(1));
                return v8.t_2.a;
            }
            case 1: {
                p0.p_2 composer = (p0.p_2) composerArg;
                ((Integer) changedArg).intValue();
                HomeScreens.appTopBar(this.action, this.message, composer, p0.d_2.Y(1));
                return v8.t_2.a;
            }
            case 2: {
                p0.p_2 composer = (p0.p_2) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 2 passes Y(49), whereas every other kind passes Y(1).
                Toggle.ActionChip(this.action, this.message, composer, p0.d_2.Y(49));
                return v8.t_2.a;
            }
            default: {
                p0.p_2 composer = (p0.p_2) composerArg;
                ((Integer) changedArg).intValue();
                ComposeHelpersKt.ActionLabelButton(this.action, this.message, composer, p0.d_2.Y(1));
                return v8.t_2.a;
            }
        }
    }
}
