package app.screens;

import app.catalog.HomeSpotlight;
import app.catalog.ItemFormat;
import com.melrelin.app.core.data.DoramaDetail;
import com.melrelin.app.core.data.DoramaEpisode;
import com.melrelin.app.core.data.StoreItem;
import errors.IllegalLoginResultException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import login.LoginMode;
import login.LoginUiState;
import login.LoginViewModel;
import app.state.h2_2;

/**
 * A no-argument action whose meaning depends on variant. 0 plays a detail's episode, 1 opens a
 * spotlight, and any other value submits the login form.
 */
public final class DispatchAction implements Function0 {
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
         DoramaEpisode episode = (DoramaEpisode) w8.o_2.t1(detail.getEpisodes());
         String id;
         if (episode != null) {
            id = episode.getId();
         } else {
            id = null;
         }
         // A missing episode and an episode without an id both fall back to onNoEpisode.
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
         // Any format other than SHORT is treated as a store item. A null shortId or storeItem
         // makes the action do nothing.
         if (spotlight.format == ItemFormat.SHORT) {
            String shortId = spotlight.shortId;
            if (shortId != null) {
               onShort.invoke(shortId);
            }
         } else {
            StoreItem storeItem = spotlight.storeItem;
            if (storeItem != null) {
               onStoreItem.invoke(storeItem);
            }
         }
         return Unit.INSTANCE;
      }
      default: {
         LoginUiState state = (LoginUiState) this.first;
         LoginViewModel viewModel = (LoginViewModel) this.second;
         h2_2 modeState = (p0.w0_2) this.third;
         // A press while the state is loading does nothing.
         if (!state.loading) {
            // Ordinal 0 submits primaryValue and ordinal 1 submits secondaryValue. Any other
            // LoginMode throws IllegalLoginResultException.
            int ordinal = ((LoginMode) modeState.getValue()).ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  throw new IllegalLoginResultException();
               }
               viewModel.submitSecondary(q9.g_2.r0(state.secondaryValue));
            } else {
               viewModel.submitPrimary(q9.g_2.r0(state.primaryValue));
            }
         }
         return Unit.INSTANCE;
      }
      }
   }
}
