/*
 * Packs the arguments of one composable call into four Object slots and an int, so one Function2
 * class can re-run any of eight screen pieces with a composer. The constructor either fixes or
 * receives a variant, and invoke uses it to choose the call and cast each slot back to its type. A
 * slot filled under one variant's layout and read under another throws ClassCastException.
 */
package app.screens;

import app.novelas.NovelaListItem;
import app.selection.SelectionGroup;
import app.shorts.ShortsViewModel;
import app.ui.home.HomeScreens;
import app.ui.screens.AppComposables;
import app.ui.shorts.ShortCardViews;
import com.melrelin.app.core.data.DoramaCard;
import com.melrelin.app.core.data.ShortCard;
import components.DoramaItemRow;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CollectorAction implements Function2 {
   /**
    * Selects the branch in invoke: 0 seriesPanel, 1 doramaCard, 2 titleSubtitleCard, 3 titleRow, 4
    * selectionList, 5 focusList, 6 playerRoute, and any other value shortCard.
    */
   public final int variant;
   public final Object first;
   public final Object second;
   /**
    * Variants 0 and 6 pass this as a plain argument, and variants 1, 2 and the default pass it as
    * the last argument. Variants 3, 4 and 5 OR it with 1 and hand the result to p0.d_2.Y instead.
    */
   public final int flags;
   public final Object third;
   public final Object fourth;

   /**
    * Always builds variant 3, storing the title in third, the subtitle in first, the caption in
    * second and the click handler in fourth, as case 3 reads them.
    */
   public CollectorAction(String third, String first, String second, Function0 fourth, int flags) {
      this.variant = 3;
      this.third = third;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.flags = flags;
   }

   /**
    * Takes the variant from the caller, and invoke reads this layout for 4 and 5. The select
    * callback goes in first and the modifier in fourth. For 4, second holds the selection group
    * and third the item list. For 5, second holds the item list and third the focus requester.
    */
   public CollectorAction(Object second, Object third, Function1 first, b1.q_2 fourth, int flags, int variant) {
      this.variant = variant;
      this.second = second;
      this.third = third;
      this.first = first;
      this.fourth = fourth;
      this.flags = flags;
   }

   /**
    * Used with 1, 2 and any variant outside 0 to 6. First holds the card or list item, third its
    * title, second the modifier and fourth the click handler.
    */
   public CollectorAction(Object first, String third, b1.q_2 second, Function0 fourth, int changed, int flags, int variant) {
      this.variant = variant;
      this.first = first;
      this.third = third;
      this.second = second;
      this.fourth = fourth;
      this.flags = flags;
   }

   /**
    * Always builds variant 0, with the two callbacks in first and second, the text in third and
    * the playback controller in fourth.
    */
   public CollectorAction(Function1 first, Function1 second, int flags, String third, PlaybackController fourth, int changed) {
      this.variant = 0;
      this.first = first;
      this.second = second;
      this.flags = flags;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Always builds variant 6, with the two Function0 callbacks in first and second and the view
    * model in fourth for playerRoute.
    */
   public CollectorAction(String third, int flags, Function0 first, Function0 second, ShortsViewModel fourth, int changed) {
      this.variant = 6;
      this.third = third;
      this.flags = flags;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch (this.variant) {
      case 0: {
         Function1 onFirst = (Function1) this.first;
         Function1 onSecond = (Function1) this.second;
         String text = (String) this.third;
         PlaybackController controller = (PlaybackController) this.fourth;
         p0.p_2 composer = (p0.p_2) composerArg;
         int updated = p0.d_2.Y(1);
         DoramaItemRow.seriesPanel(onFirst, onSecond, this.flags, text, controller, composer, updated);
         break;
      }
      case 1: {
         DoramaCard card = (DoramaCard) this.first;
         String title = (String) this.third;
         b1.q_2 modifier = (b1.q_2) this.second;
         Function0 onClick = (Function0) this.fourth;
         p0.p_2 composer = (p0.p_2) composerArg;
         DoramaItemRow.doramaCard(card, title, modifier, onClick, composer, p0.d_2.Y(1), this.flags);
         break;
      }
      case 2: {
         NovelaListItem item = (NovelaListItem) this.first;
         String title = (String) this.third;
         b1.q_2 modifier = (b1.q_2) this.second;
         Function0 onClick = (Function0) this.fourth;
         p0.p_2 composer = (p0.p_2) composerArg;
         HomeScreens.titleSubtitleCard(item, title, modifier, onClick, composer, p0.d_2.Y(1), this.flags);
         break;
      }
      case 3: {
         String title = (String) this.third;
         String subtitle = (String) this.first;
         String caption = (String) this.second;
         Function0 onClick = (Function0) this.fourth;
         p0.p_2 composer = (p0.p_2) composerArg;
         DoramaItemRow.titleRow(title, subtitle, caption, onClick, composer, p0.d_2.Y(this.flags | 1));
         break;
      }
      case 4: {
         SelectionGroup group = (SelectionGroup) this.second;
         List items = (List) this.third;
         Function1 onSelect = (Function1) this.first;
         b1.q_2 modifier = (b1.q_2) this.fourth;
         p0.p_2 composer = (p0.p_2) composerArg;
         DoramaItemRow.selectionList(group, items, onSelect, modifier, composer, p0.d_2.Y(this.flags | 1));
         break;
      }
      case 5: {
         List items = (List) this.second;
         g1.p_2 focusRequester = (g1.p_2) this.third;
         Function1 onSelect = (Function1) this.first;
         b1.q_2 modifier = (b1.q_2) this.fourth;
         p0.p_2 composer = (p0.p_2) composerArg;
         DoramaItemRow.focusList(items, focusRequester, onSelect, modifier, composer, p0.d_2.Y(this.flags | 1));
         break;
      }
      case 6: {
         String text = (String) this.third;
         Function0 onFirst = (Function0) this.first;
         Function0 onSecond = (Function0) this.second;
         ShortsViewModel viewModel = (ShortsViewModel) this.fourth;
         p0.p_2 composer = (p0.p_2) composerArg;
         int updated = p0.d_2.Y(1);
         AppComposables.playerRoute(text, this.flags, onFirst, onSecond, viewModel, composer, updated);
         break;
      }
      default: {
         ShortCard card = (ShortCard) this.first;
         String title = (String) this.third;
         b1.q_2 modifier = (b1.q_2) this.second;
         Function0 onClick = (Function0) this.fourth;
         p0.p_2 composer = (p0.p_2) composerArg;
         ShortCardViews.shortCard(card, title, modifier, onClick, composer, p0.d_2.Y(1), this.flags);
         break;
      }
      }
      return Unit.INSTANCE;
   }
}
