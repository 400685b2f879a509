/*
 * Click action for a title's details. If the view model has a current item, it launches a
 * WatchHistoryUpdateJob for it. It then passes "vod", the index, the title's container extension
 * and -1 to the four-argument callback.
 */
package app.ui.detail2;

import app.screens.WatchHistoryUpdateJob;

import com.melrelin.app.core.data.StoreItem;
import com.melrelin.app.core.data.TitleDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class DetailAction implements Function0 {
    public final StoreViewModel owner;
    public final int index;
    public final Function4 item;
    public final TitleDetails details;

    public DetailAction(StoreViewModel owner, int index, Function4 item, TitleDetails details) {
        this.owner = owner;
        this.index = index;
        this.item = item;
        this.details = details;
    }

    @Override
    public final Object invoke() {
        StoreViewModel viewModel = this.owner;
        StoreItem currentItem = viewModel.getCurrentItem();
        int index = this.index;
        // A null current item skips only the history job; the callback below still runs.
        if (currentItem != null) {
            // The job runs in the view model's own scope, so it is cancelled with that view model.
            // invoke returns without waiting for the job to finish.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WatchHistoryUpdateJob(viewModel, currentItem, index));
        }
        Integer position = index;
        String containerExtension = this.details.getContainerExtension();
        Integer noEpisode = -1;
        this.item.invoke("vod", position, containerExtension, noEpisode);
        return Unit.INSTANCE;
    }
}
