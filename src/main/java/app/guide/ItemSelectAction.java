/*
 * Asks a ChannelsViewModel to load the short EPG for a stored Integer and does nothing when that
 * Integer is null. Kind 0 loads with false, and only when the state's epg map has no entry for the
 * Integer; any other kind always loads with true.
 */
package app.guide;

public final class ItemSelectAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ChannelsViewModel home;
    public final Integer screen;

    public ItemSelectAction(Integer num, ChannelsViewModel channelsViewModel, int kind) {
        this.kind = kind;
        this.screen = num;
        this.home = channelsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Integer num = this.screen;
                if (num != null) {
                    int intValue = num.intValue();
                    ChannelsViewModel channelsViewModel = this.home;
                    // Loads only when nothing is cached for this item yet
                    if (channelsViewModel.getState().getValue().getEpg().get(num) == null) {
                        channelsViewModel.loadShortEpg(intValue, false);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Integer num = this.screen;
                if (num != null) {
                    // If screen 42 is already in the epg map, kind 0 makes no call, while this
                    // branch still calls loadShortEpg(42, true).
                    this.home.loadShortEpg(num.intValue(), true);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
