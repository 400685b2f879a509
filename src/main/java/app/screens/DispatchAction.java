/*
 * One no-argument callback class whose variant picks among three click actions: open the first
 * episode of a detail, open a spotlight as a short or as a store item, or delete the last
 * character of the current login field. The three Object slots are cast per variant, so the caller
 * must fill them in the order each case reads them.
 */
package app.screens;

import app.catalog.HomeSpotlight;
import app.catalog.ItemFormat;
import com.melrelin.app.core.data.DoramaDetail;
import com.melrelin.app.core.data.DoramaEpisode;
import com.melrelin.app.core.data.StoreItem;
import androidx.compose.runtime.MutableState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import login.Field;
import login.LoginUiState;
import login.LoginViewModel;

public final class DispatchAction implements Function0 {
   /**
    * 0 is the episode action, 1 the spotlight action, and any other value the login backspace.
    */
   public final int variant;
   public final Object first;
   public final Object second;
   public final Object third;

   public DispatchAction(Object first, Object second, Object third, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
      case 0: {
         DoramaDetail detail = (DoramaDetail) this.first;
         Function1 onEpisode = (Function1) this.second;
         Function0 onNoEpisode = (Function0) this.third;
         // firstOrNull yields null for an empty episode list, and a null episode id is treated the
         // same way, so both cases fall through to onNoEpisode.
         DoramaEpisode episode = (DoramaEpisode) kotlin.collections.CollectionsKt.firstOrNull(detail.getEpisodes());
         String id;
         if (episode != null) {
            id = episode.getId();
         } else {
            id = null;
         }
         if (id != null) {
            onEpisode.invoke(id);
         } else {
            onNoEpisode.invoke();
         }
         return Unit.INSTANCE;
      }
      case 1: {
         HomeSpotlight spotlight = (HomeSpotlight) this.first;
         Function1 onShort = (Function1) this.second;
         Function1 onStoreItem = (Function1) this.third;
         // Any format other than SHORT takes the store-item path. A missing short id or store item
         // makes the click do nothing.
         if (spotlight.getFormat() == ItemFormat.SHORT) {
            String shortId = spotlight.getShortId();
            if (shortId != null) {
               onShort.invoke(shortId);
            }
         } else {
            StoreItem storeItem = spotlight.getDorama();
            if (storeItem != null) {
               onStoreItem.invoke(storeItem);
            }
         }
         return Unit.INSTANCE;
      }
      default: {
         LoginUiState state = (LoginUiState) this.first;
         LoginViewModel viewModel = (LoginViewModel) this.second;
         MutableState modeState = (MutableState) this.third;
         // While loading, the press is ignored. dropLast(1) turns "abc" into "ab" and leaves an
         // empty string empty, so repeated presses stop at empty.
         if (!state.getLoading()) {
            // Ordinal 0 (Username) and ordinal 1 (Password) lose their last character. Any other
            // Field throws NoWhenBranchMatchedException.
            int ordinal = ((Field) modeState.getValue()).ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  throw new NoWhenBranchMatchedException();
               }
               viewModel.updatePassword(kotlin.text.StringsKt.dropLast(state.getPassword(), 1));
            } else {
               viewModel.updateUsername(kotlin.text.StringsKt.dropLast(state.getUsername(), 1));
            }
         }
         return Unit.INSTANCE;
      }
      }
   }
}
