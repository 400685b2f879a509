/*
 * Answers, for a lazy list, whether the last visible item has come near the end of the list.
 * invoke picks one of three checks by variant. All three apply the same rule to the index of the
 * last visible item and to the total item count, both read from the list's layout info.
 */
package app.screens;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class HasMorePagesCheck implements Function0 {
   /**
    * 0 uses tvScreenNearEnd, 1 novelasPagerNearEnd, and any other value homeContentNearEnd.
    */
   public final int variant;
   public final androidx.compose.foundation.lazy.LazyListState listState;

   public HasMorePagesCheck(androidx.compose.foundation.lazy.LazyListState listState, int variant) {
      this.variant = variant;
      this.listState = listState;
   }

   // True once the picked visible item's index is within six of the total item count.
   private static boolean homeContentNearEnd(androidx.compose.foundation.lazy.LazyListState listState) {
      androidx.compose.foundation.lazy.LazyListItemInfo item = (androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull((List) listState.getLayoutInfo().getVisibleItemsInfo());
      boolean nearEnd = false;
      // With no visible items the index counts as 0.
      int index = item != null ? item.getIndex() : 0;
      int total = listState.getLayoutInfo().getTotalItemsCount();
      // With 20 items the limit is 14, so index 14 gives true and 13 gives false. An empty list
      // gives false, and a list of six or fewer items gives true even with nothing visible.
      if (total > 0) {
         total -= 6;
         if (index >= total) {
            nearEnd = true;
         }
      }
      return nearEnd;
   }

   /**
    * Same rule as homeContentNearEnd, used for variant 1.
    */
   private static boolean novelasPagerNearEnd(androidx.compose.foundation.lazy.LazyListState listState) {
      androidx.compose.foundation.lazy.LazyListItemInfo item = (androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull((List) listState.getLayoutInfo().getVisibleItemsInfo());
      boolean nearEnd = false;
      int index = item != null ? item.getIndex() : 0;
      int total = listState.getLayoutInfo().getTotalItemsCount();
      if (total > 0) {
         total -= 6;
         if (index >= total) {
            nearEnd = true;
         }
      }
      return nearEnd;
   }

   /**
    * Same rule again, used for variant 0.
    */
   private static boolean tvScreenNearEnd(androidx.compose.foundation.lazy.LazyListState listState) {
      androidx.compose.foundation.lazy.LazyListItemInfo item = (androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull((List) listState.getLayoutInfo().getVisibleItemsInfo());
      boolean nearEnd = false;
      int index = item != null ? item.getIndex() : 0;
      int total = listState.getLayoutInfo().getTotalItemsCount();
      if (total > 0) {
         total -= 6;
         if (index >= total) {
            nearEnd = true;
         }
      }
      return nearEnd;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
      case 0:
         return tvScreenNearEnd(this.listState);
      case 1:
         return novelasPagerNearEnd(this.listState);
      default:
         return homeContentNearEnd(this.listState);
      }
   }
}
