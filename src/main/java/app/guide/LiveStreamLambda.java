/*
 * Renders one of two composables from a single captured Object, picked by kind. Kind 0 treats it
 * as a LiveStream for ChannelChip, and any other kind treats it as an AccountInfo for AccountCard.
 */
package app.guide;

import app.player3.AccountInfo;
import com.melrelin.app.core.data.LiveStream;
import app.settings.DoramaItemRow;

public final class LiveStreamLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int changed;
    public final Object data;

    public LiveStreamLambda(Object data, int changed, int kind) {
        this.kind = kind;
        this.data = data;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // The cast follows kind, so data of the other type throws ClassCastException
                // before anything is drawn.
                LiveStream liveStream = (LiveStream) this.data;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Both branches pass the stored mask with its low bit set, so a changed of 2
                // becomes 3, and changedArg is ignored.
                GuideComposables2Kt.ChannelChip(liveStream, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                AccountInfo accountInfo = (AccountInfo) this.data;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                DoramaItemRow.AccountCard(accountInfo, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
