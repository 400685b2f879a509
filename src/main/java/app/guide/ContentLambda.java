/*
 * Captures seven callbacks and a ChannelsViewModel, and on each invoke calls
 * DoramaItemRow.ChannelsContent with them and the given Composer, returning Unit.
 */
package app.guide;

import rows.DoramaItemRow;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final ChannelsViewModel controller;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function0 onChange;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onPlay;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final kotlin.jvm.functions.Function0 onStop;
    public final kotlin.jvm.functions.Function0 onZoom;

    /**
     * invoke passes the arguments on in the same order the constructor takes them, which is not
     * the order the fields are declared in. Keeping those two orders matched is what routes each
     * callback to the right parameter.
     */
    public ContentLambda(kotlin.jvm.functions.Function1 onAction, kotlin.jvm.functions.Function0 onChange, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onZoom, kotlin.jvm.functions.Function0 onPlay, kotlin.jvm.functions.Function0 onStop, kotlin.jvm.functions.Function0 onSelect, ChannelsViewModel controller, int flags) {
        this.onAction = onAction;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onZoom = onZoom;
        this.onPlay = onPlay;
        this.onStop = onStop;
        this.onSelect = onSelect;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changedArg value is unboxed and dropped, and ChannelsContent always gets the mask
        // from updateChangedFlags(1).
        DoramaItemRow.ChannelsContent(this.onAction, this.onChange, this.onDismiss, this.onZoom, this.onPlay, this.onStop, this.onSelect, this.controller, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
